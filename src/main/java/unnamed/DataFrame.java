package unnamed;

/** One frame of downloaded payload bytes, in order, for the reading stream. */
public final class DataFrame implements BridgeFrame {
    public final byte[] payload;

    public DataFrame(byte[] payload) {
        this.payload = payload;
    }
}
