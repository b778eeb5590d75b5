package unnamed;

/** The user of a session as the server knows it: login and name. */
public final class UserRecord {
    public final String login;

    public final String name;

    public UserRecord(String login, String name) {
        this.login = login;
        this.name = name;
    }
}
