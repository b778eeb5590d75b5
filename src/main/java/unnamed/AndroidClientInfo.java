package unnamed;

/**
 * Describes the Android device and app a log request comes from; ClientInfo compares and prints it.
 */
public abstract class AndroidClientInfo {
}
