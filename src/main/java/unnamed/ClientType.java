package unnamed;

/**
 * Kind of client that sends a log request.
 */
public enum ClientType {
    ANDROID_FIREBASE
}
