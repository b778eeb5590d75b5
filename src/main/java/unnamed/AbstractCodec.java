package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Base of the array and collection helpers: clamping a value to a range, the range check before
 * an array is copied, and lazy values.
 */
public abstract class AbstractCodec {
    /** The value, or the nearer bound when it lies outside minimum..maximum. */
    public static int coerceIn(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + '.');
        }
        return value < minimum ? minimum : Math.min(value, maximum);
    }

    public static long clamp(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + '.');
        }
        return value < minimum ? minimum : Math.min(value, maximum);
    }

    /** Fails when a copy up to toIndex would read past the end of an array of the given size. */
    public static void checkCopyRange(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * A value computed by initializer on first use. mode names the locking that the caller needs
     * (1 synchronized, 2 publication, 3 none); the value made always locks, which suits each.
     */
    public static LazyValue lazy(int mode, Function0 initializer) {
        return new LazyValue(initializer);
    }
}
