package unnamed;

/** Message texts: the app's texts registry, and the joining of a value into a message. */
public final class Texts {
    private Texts() {
    }

    /** The texts registry's current table. */
    public static Strings.Table current() {
        return Strings.current();
    }

    /** prefix then the value: ("size: ") with 5 gives "size: 5". */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** prefix, the value, suffix. */
    public static String join(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
