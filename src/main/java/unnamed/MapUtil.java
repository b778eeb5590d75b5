package unnamed;

/** Number helpers for ByteStreams. */
public final class MapUtil {
    /** The int nearest to value: values past the int range give Integer.MAX_VALUE or MIN_VALUE. */
    public static int saturatedCast(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }

    /** The reference, checked to be non-null: a null throws NullPointerException. */
    public static Object requireNonNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** The reference, checked to be non-null, as {@link #requireNonNull} does. */
    public static Object checkNotNull(Object reference) {
        return requireNonNull(reference);
    }

    /** Checks the reference is non-null, as {@link #requireNonNull} does. */
    public static void validate(Object reference) {
        requireNonNull(reference);
    }

    /** The stream as its consumers take it. */
    public static DataStream wrap(SourceStream stream) {
        return new DataStream(stream);
    }

    /**
     * Hands value to the page in view: calls the page's function named listener, when it has one,
     * with the value, and dispatches a window event named event with the value as its detail.
     * Runs on the view's thread; a null value reaches the page as null.
     */
    public static void emitEvent(android.webkit.WebView view, String listener, String event, String value) {
        String data = value == null ? "null" : org.json.JSONObject.quote(value);
        String script = "(function(){var d=" + data + ";"
                + "if(typeof window." + listener + "==='function'){window." + listener + "(d);}"
                + "window.dispatchEvent(new CustomEvent(" + org.json.JSONObject.quote(event) + ",{detail:d}));})();";
        view.post(() -> view.evaluateJavascript(script, null));
    }
}
