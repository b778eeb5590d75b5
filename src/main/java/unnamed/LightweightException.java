/*
 * Unchecked exception carrying an integer mode, which its fillInStackTrace override consults.
 */
package unnamed;

public final class LightweightException extends RuntimeException {
    public final int mode;

    public LightweightException(String message, int mode) {
        super(message);
        this.mode = mode;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Mode 0 skips capturing the stack trace
        switch (mode) {
            case 0:
                // Returning this without calling super leaves the stack trace unrecorded.
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
