package unnamed;

/** Hex text helpers: the digits, lower case, by value. */
public final class Logger5 {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private Logger5() {
    }

    /** The state that a request wants, as ModeStatus keeps it: the Boolean itself, null for none. */
    public static Object toFlag(Boolean state) {
        return state;
    }

    /**
     * What follows the page's hotspot start (TaskDispatcher 10): the page reads the hotspot's
     * status when it asks (GetStatusHotSpotServiceFunction), so nothing held here needs reading again.
     */
    public static void refresh() {
    }
}
