package unnamed;

/** Throws the failures that callers report: an element past an iterator's end, an illegal state. */
public final class Fail implements ValueSupplier {
    /** The check an instance answers as a supplier (BitmapOptionsChecker's hardwareCache is kind 9). */
    public final int kind;

    public Fail(int kind) {
        this.kind = kind;
    }

    /** Kind 9: whether this device makes hardware bitmaps (a 1x1 bitmap copied to HARDWARE). */
    @Override
    public Object get() {
        if (kind != 9) {
            throw new IllegalStateException("No check of kind " + kind);
        }
        try {
            android.graphics.Bitmap probe = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Bitmap hardware = probe.copy(android.graphics.Bitmap.Config.HARDWARE, false);
            probe.recycle();
            if (hardware == null) {
                return Boolean.FALSE;
            }
            hardware.recycle();
            return Boolean.TRUE;
        } catch (RuntimeException e) {
            return Boolean.FALSE;
        }
    }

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

    /** Throws IllegalStateException with the parts joined as its message (as {@link #illegalState}). */
    public static void with(Object... parts) {
        illegalState(parts);
    }

    /** Throws ProtocolException: the peer broke the wire format. */
    public static void protocol(String message) throws java.net.ProtocolException {
        throw new java.net.ProtocolException(message);
    }

    /** Throws IOException with the message: the stream can no longer be used. */
    public static void raise(String message) throws java.io.IOException {
        throw new java.io.IOException(message);
    }

    /** Throws CancellationException: the work the message names was cancelled. */
    public static void report(String message) {
        throw new java.util.concurrent.CancellationException(message);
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
