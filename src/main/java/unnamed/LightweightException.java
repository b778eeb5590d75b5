package unnamed;

public final class LightweightException extends RuntimeException {
    public final int mode;

    /**
     * The superclass constructor runs while mode is still 0, so the trace is filled in again once
     * mode is set.
     */
    public LightweightException(String message, int mode) {
        super(message);
        this.mode = mode;
        fillInStackTrace();
    }

    @Override
    public Throwable fillInStackTrace() {
        // Mode 0 skips capturing the stack trace
        switch (mode) {
            case 0:
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
