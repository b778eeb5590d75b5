package unnamed;

/** Told the state of the connection that a user of a shared connection holds. */
public interface StatusListener {
    void onStatus(ConnectionStatus status);
}
