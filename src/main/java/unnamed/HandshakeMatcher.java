package unnamed;

/** Finds where a proxy's handshake reply ends in the bytes read so far. */
public interface HandshakeMatcher {
    /** The offset of the first byte after the handshake in data[0, length), or -1 while incomplete. */
    int findEnd(int length, byte[] data);
}
