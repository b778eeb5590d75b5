package unnamed;

import java.io.IOException;

/** A transport failure that trying again cannot mend, so no retry is made. */
public final class NonRetryableException extends IOException {
    public NonRetryableException(String message, Throwable cause) {
        super(message, cause);
    }
}
