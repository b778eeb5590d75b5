package unnamed;

/**
 * Replacement for the obfuscated Kotlin-stdlib hex table (no public name to point at): entry b of
 * a holds the two lower-case hex digits of byte b, the high digit in bits 8 to 15.
 */
public final class l61 {
    public static final int[] a = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            a[i] = (digits.charAt(i >> 4) << 8) | digits.charAt(i & 15);
        }
    }

    private l61() {
    }
}
