package unnamed;

/**
 * Replacement for obfuscated Kotlin-stdlib char functions (no public name to point at): b is
 * checkRadix, t isWhitespace.
 */
public final class iv3 {
    private iv3() {
    }

    public static int b(int radix) {
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    public static boolean t(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
