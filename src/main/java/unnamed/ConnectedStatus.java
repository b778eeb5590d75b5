package unnamed;

/** A user's connection is the one in use: connection is what its tracker tracks. */
public final class ConnectedStatus implements ConnectionStatus {
    public final Object connection;

    public ConnectedStatus(Object connection) {
        this.connection = connection;
    }

    @Override
    public String describe() {
        return "CONNECTED " + this.connection;
    }
}
