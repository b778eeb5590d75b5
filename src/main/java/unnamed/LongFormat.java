package unnamed;

/** Text joining and the growth rule of array-backed lists. */
public final class LongFormat {
    private LongFormat() {
    }

    public static String concat(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    /**
     * The capacity that a full array of the given length grows to: length * multiplier / divisor
     * + extra, and never less than minimum (e.g. 10 grows to 16 with 3, 2, 1).
     */
    public static int growCapacity(int length, int multiplier, int divisor, int extra, int minimum) {
        return Math.max(length * multiplier / divisor + extra, minimum);
    }
}
