package unnamed;

/**
 * Stand-in for Firebase Messaging's RPC holder (Firebase Messaging is not served): the Play services
 * client it talks to, in {@link #client}.
 */
public final class ClientWrapper {
    public final Object client;

    public ClientWrapper(Object client) {
        this.client = client;
    }
}
