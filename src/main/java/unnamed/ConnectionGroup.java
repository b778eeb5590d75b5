package unnamed;

/**
 * The users of one shared connection and the connection's state: state is the connection in use
 * now, null while there is none. WorkerTask type 7 tells each entry's listener where it stands.
 */
public final class ConnectionGroup {
    public volatile Object state;
}
