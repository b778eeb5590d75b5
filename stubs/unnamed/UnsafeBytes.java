package unnamed;

/**
 * Replacement for protobuf's package-private UnsafeUtil, as far as its UTF-8 encoder uses it:
 * putByte writes one byte at an index of an array (a plain array store; the caller checks bounds).
 */
public final class UnsafeBytes {
    private UnsafeBytes() {
    }

    public static void putByte(byte value, long index, byte[] target) {
        target[(int) index] = value;
    }
}
