package unnamed;

/** Small text helpers. */
public final class Utils {
    private Utils() {
    }

    /** The prefix followed by the number, e.g. "DnsResolver-3". */
    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }
}
