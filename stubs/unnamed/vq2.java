package unnamed;

/**
 * Replacement for an obfuscated Kotlin-stdlib text function (no public name to point at): n is
 * prependIndent with its default indent of four spaces.
 */
public final class vq2 {
    private vq2() {
    }

    public static String n(String text) {
        return kotlin.text.StringsKt.prependIndent(text, "    ");
    }
}
