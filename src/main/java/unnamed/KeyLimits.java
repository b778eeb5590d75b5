package unnamed;

/** Limits on the keys and values of crash report metadata. */
public final class KeyLimits {
    private KeyLimits() {
    }

    /** The value trimmed of surrounding blanks and cut to maxLength characters; null stays null. */
    public static String trim(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
