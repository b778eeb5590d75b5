package unnamed;

/** Byte helpers of the protobuf copy: the shared empty array, and the hash of a range of bytes. */
public final class Hashes {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private Hashes() {
    }

    /** Continues hash h over bytes[offset, offset + length): h = h * 31 + each byte. */
    public static int hashBytes(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }
}
