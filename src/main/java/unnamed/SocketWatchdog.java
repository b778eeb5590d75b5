package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * The timeout of a socket's reads and writes: when a deadline passes while one blocks, the socket
 * is closed, which ends the blocked call; the failure is then reported as a timeout.
 */
public final class SocketWatchdog extends okio.AsyncTimeout {
    public final Socket socket;

    public SocketWatchdog(Socket socket) {
        this.socket = socket;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException timeout = new SocketTimeoutException("timeout");
        if (cause != null) {
            timeout.initCause(cause);
        }
        return timeout;
    }

    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            android.util.Log.w("SocketWatchdog", "Failed to close timed out socket " + socket, e);
        }
    }

    /** Fails at once when the deadline has already passed. */
    public void checkDeadline() throws IOException {
        throwIfReached();
    }
}
