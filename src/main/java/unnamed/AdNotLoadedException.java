/*
 * Ad-load failure exception that carries an integer error code. When the code is 8, the stack
 * trace is replaced by an empty array, so creating one skips capturing frames.
 */
package unnamed;

public final class AdNotLoadedException extends Exception {
    public final int errorCode;

    public AdNotLoadedException() {
        super("Ad not loaded");
        errorCode = 0;
    }

    public AdNotLoadedException(int errorCode) {
        this.errorCode = errorCode;
        // The superclass constructor already called fillInStackTrace while errorCode still read 0
        // and captured a full trace, so this second call is what empties it for code 8.
        if (errorCode == 8) fillInStackTrace();
    }

    public AdNotLoadedException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
        if (errorCode == 8) fillInStackTrace();
    }

    public AdNotLoadedException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        if (errorCode == 8) fillInStackTrace();
    }

    @Override
    public Throwable fillInStackTrace() {
        if (errorCode == 8) {
            synchronized (this) {
                setStackTrace(new StackTraceElement[0]);
            }
            return this;
        }
        else {
            return super.fillInStackTrace();

        }
    }
}
