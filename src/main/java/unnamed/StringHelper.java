package unnamed;

/** String building helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    /** The parts, each as String.valueOf gives it, one after another. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
