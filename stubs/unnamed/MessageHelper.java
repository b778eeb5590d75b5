package unnamed;

/**
 * Stand-in for the Kotlin require() failure that WorkManager's enqueue check builds: the parts
 * joined into the message of an IllegalArgumentException.
 */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void report(String first, int second, String third, int fourth, String fifth) {
        throw new IllegalArgumentException(first + second + third + fourth + fifth);
    }
}
