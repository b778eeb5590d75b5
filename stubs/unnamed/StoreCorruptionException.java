package unnamed;

import java.io.IOException;

/**
 * Stand-in for DataStore's CorruptionException: the stored file could not be read as a value.
 */
public class StoreCorruptionException extends IOException {
    public StoreCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
