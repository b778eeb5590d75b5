package unnamed;

/** Joins values into one text, as the compiler's string concatenation does. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** prefix then the value: ("byteCount < 0: ") with -1 gives "byteCount < 0: -1". */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
