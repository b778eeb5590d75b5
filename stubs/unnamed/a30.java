package unnamed;

/**
 * Replacement for an obfuscated string-building helper (no public name to point at): f joins its
 * parts as prefix, first value, middle, second value.
 */
public final class a30 {
    private a30() {
    }

    public static String f(int first, String prefix, int second, String middle) {
        return prefix + first + middle + second;
    }
}
