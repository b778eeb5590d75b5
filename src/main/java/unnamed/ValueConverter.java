package unnamed;

/** Reads a setting's value as a number. */
public final class ValueConverter {
    private ValueConverter() {
    }

    /** A number as an int; numeric text is parsed; anything else, or null, is 0. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
