package unnamed;

/** Throws for a view binding whose layout lacks a required view. */
public final class ErrorThrower {

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }

    /** Kotlin's error(): throws IllegalStateException. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
