package unnamed;

/** Throws for a view binding whose layout lacks a required view. */
public final class ErrorThrower {

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }

    /** Throws IOException with the message. */
    public static void ioError(String message) throws java.io.IOException {
        throw new java.io.IOException(message);
    }

    /** Kotlin's error(): throws IllegalStateException. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** A value that can't be read as it stands (as {@link #error}): throws IllegalStateException. */
    public static void throwError(String message) {
        throw new IllegalStateException(message);
    }

    /** A call that is not allowed in the current state. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** An index outside a list's bounds. */
    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A required value that is null. */
    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    /** A failure with its cause kept: throws RuntimeException. */
    public static void failWithCause(String message, Exception cause) {
        throw new RuntimeException(message, cause);
    }

    /** Kotlin's parameter null check: throws NullPointerException naming the null parameter. */
    public static void nullArgument(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }
}
