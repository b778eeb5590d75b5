package unnamed;

/** Throws the failures that callers report: an element past an iterator's end, an illegal state. */
public final class Fail {
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** A Kotlin when with no matching branch. */
    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Throws IllegalStateException with the parts joined as its message. */
    public static void illegalState(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) message.append(part);
        throw new IllegalStateException(message.toString());
    }

    /** Throws ProtocolException: the peer broke the wire format. */
    public static void protocol(String message) throws java.net.ProtocolException {
        throw new java.net.ProtocolException(message);
    }

    /** Throws IOException with the message: the stream can no longer be used. */
    public static void raise(String message) throws java.io.IOException {
        throw new java.io.IOException(message);
    }

    /** A Kotlin when with no matching branch (as {@link #noMatch}). */
    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A state of a kind that the caller does not know. */
    public static void unexpectedState() {
        throw new IllegalStateException("Unexpected state");
    }

    /** A frame of a kind the stream never queues reached the reader. */
    public static void unexpectedFrame() {
        throw new IllegalStateException("unexpected frame");
    }
}
