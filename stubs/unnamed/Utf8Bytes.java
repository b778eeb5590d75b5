package unnamed;

/**
 * Replacement for protobuf's private Utf8.DecodeUtil helper: whether a byte is not a UTF-8
 * continuation byte (10xxxxxx, -128 to -65 as a signed byte).
 */
public final class Utf8Bytes {
    private Utf8Bytes() {
    }

    public static boolean isNotContinuation(byte b) {
        return b > (byte) 0xBF;
    }
}
