package unnamed;

/**
 * Holds the FCM token that this device last received, for the device registration.
 */
public interface TokenStore {
    /** The token, or null when none has been received yet. */
    String getToken();
}
