package unnamed;

/** Number helpers for ByteStreams. */
public final class MapUtil {
    /** The int nearest to value: values past the int range give Integer.MAX_VALUE or MIN_VALUE. */
    public static int saturatedCast(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }
}
