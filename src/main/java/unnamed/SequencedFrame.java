package unnamed;

/** One frame read from an xhttp download response: its sequence number and its payload. */
public final class SequencedFrame {
    public final long sequence;
    public final byte[] payload;

    public SequencedFrame(long sequence, byte[] payload) {
        this.sequence = sequence;
        this.payload = payload;
    }
}
