package unnamed;

/** The signed-in session of the app's account: the user that the server knows, or null. */
public final class AccountSession {
    public final UserRecord user;

    public AccountSession(UserRecord user) {
        this.user = user;
    }

    public UserRecord getUser() {
        return this.user;
    }
}
