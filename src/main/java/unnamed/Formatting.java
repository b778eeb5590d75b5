package unnamed;

/** Small text formatting helpers. */
public final class Formatting {
    /** The value behind the prefix: padLeft(5, "0") is "05". */
    public static String padLeft(int value, String prefix) {
        return prefix + value;
    }
}
