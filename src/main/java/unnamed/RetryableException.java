package unnamed;

import java.io.IOException;

/**
 * The BHTTP session's connection is gone: the request may be retried, but only on a new session,
 * so the streams give up at once instead of retrying on this one.
 */
public final class RetryableException extends IOException {
    public RetryableException(String message) {
        super(message);
    }

    public RetryableException(String message, Throwable cause) {
        super(message, cause);
    }
}
