package unnamed;

/** An effect for the screen: the VPN has just connected. */
public final class ConnectedEffect {
    public static final ConnectedEffect INSTANCE = new ConnectedEffect();

    private ConnectedEffect() {
    }

    @Override
    public String toString() {
        return "ConnectedEffect";
    }
}
