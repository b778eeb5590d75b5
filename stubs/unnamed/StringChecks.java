package unnamed;

/**
 * Stand-in for Kotlin's internal check, before toFloatOrNull parses, that a string is a valid
 * floating-point literal.
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isValidFloat(String str) {
        try {
            Float.parseFloat(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
