package unnamed;

/** An effect for the screen: the server refused the user's credentials. */
public final class AuthFailedEffect {
    public static final AuthFailedEffect INSTANCE = new AuthFailedEffect();

    private AuthFailedEffect() {
    }

    @Override
    public String toString() {
        return "AuthFailedEffect";
    }
}
