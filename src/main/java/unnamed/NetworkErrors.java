package unnamed;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.UnknownHostException;

/** Tells which I/O failures come from the network itself being away or changed. */
public final class NetworkErrors {
    private NetworkErrors() {
    }

    /**
     * True when the error, or one of its causes, says the host cannot be reached at all (no
     * route, unknown host, refused): resuming the same stream is then of no use.
     */
    public static boolean isTransient(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException || t instanceof NoRouteToHostException
                    || t instanceof ConnectException || t instanceof PortUnreachableException) {
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }
}
