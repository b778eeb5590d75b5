package unnamed;

/** Hex digits, and the shared buffer that a SHA-256 digest (32 bytes) is written into as 64 hex chars. */
public final class HexChars {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static final char[] BUFFER = new char[64];

    private HexChars() {
    }
}
