package unnamed;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;

/** Sorts the failures of the HTTP transports into those worth a retry and those not. */
public final class ErrorClassifier {
    private ErrorClassifier() {
    }

    /** An error, an interruption or a lost server session: retrying is wrong. */
    public static boolean isFatal(Throwable error) {
        if (error instanceof Error || error instanceof InterruptedException) {
            return true;
        }
        if (error instanceof InterruptedIOException && !(error instanceof SocketTimeoutException)) {
            return true;
        }
        return error instanceof SessionNotFoundException;
    }

    /** The server will give the same answer again: a lost session or a broken protocol. */
    public static boolean isPermanent(Throwable error) {
        return error instanceof SessionNotFoundException || error instanceof ProtocolException;
    }
}
