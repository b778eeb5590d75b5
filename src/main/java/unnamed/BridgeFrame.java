package unnamed;

/**
 * What the xhttp download worker hands to the reading stream through its queue: a DataFrame of
 * payload bytes, or EndMarker.END when the stream ends, fails or is closed.
 */
public interface BridgeFrame {
}
