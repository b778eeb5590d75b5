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
}
