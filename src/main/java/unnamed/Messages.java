package unnamed;

/** Joins a value into a message text. */
public final class Messages {
    private Messages() {
    }

    /** prefix, the number, suffix: ("after ", " attempts") with 6 gives "after 6 attempts". */
    public static String format(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(String value, String suffix) {
        return value + suffix;
    }

    public static String wrapNumber(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** An element where none was allowed. */
    public static IllegalArgumentException unexpectedElement(java.util.Iterator<?> iterator) {
        return new IllegalArgumentException("unexpected element: " + iterator.next());
    }
}
