package unnamed;

public final class Diagnostics {
    public long timestamp;
    public int retries;
    public int count;
    public Object payload;

    /**
     * The companion argument is only null-checked.
     */
    public Diagnostics(LazyHolder companion) {
        companion.getClass();
    }

    /** Logs a problem the app carries on after, such as an image data URL it can't read. */
    public static void reportError(String message) {
        android.util.Log.e("Diagnostics", message);
    }

    public Diagnostics(Registry companion) {
        companion.getClass();
    }

    public static String formatMessage(int token, int workId, byte timestamp, String message, String input) {
        // Capacity is only an initial size hint, and the builder grows past it. For example,
        // workId 12, timestamp 5 and token 7 give 2 + 5 + 1 = 8.
        int cap = String.valueOf(workId).length() + timestamp + String.valueOf(token).length();
        StringBuilder formatMessage = new StringBuilder(cap);
        formatMessage.append(message).append(workId).append(input).append(token);
        return formatMessage.toString();
    }
}
