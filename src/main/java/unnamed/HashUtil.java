package unnamed;

/** Steps of a data class's hashCode and toString, and a quiet close. */
public final class HashUtil {
    private HashUtil() {
    }

    /** (hash + the value's hash, 0 for null) times multiplier: one step of a field-by-field hash. */
    public static int addHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** prefix then the number: (3, "Upload-") gives "Upload-3". */
    public static String join(int value, String prefix) {
        return prefix + value;
    }

    /** Closes, ignoring a null and any failure. */
    public static void close(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
