package unnamed;

/**
 * The FCM token as the reconciliation sees it: the token that messaging gives now, and the one the
 * server was last given.
 */
public interface FcmStore {
    /** The current token from messaging; throws when it cannot be had. */
    String fetchToken() throws Exception;

    /** The token the server last took, or null. */
    String getSyncedToken();

    /** Sends the token to the server and records it as synced; throws when the server did not take it. */
    void uploadToken(String token) throws Exception;
}
