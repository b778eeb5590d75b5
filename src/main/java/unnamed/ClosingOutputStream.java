/*
 * Wraps a socket's output stream so that closing the stream closes the owning socket instead.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class ClosingOutputStream extends FilterOutputStream {
    public final int variant;
    public final Socket target;

    public ClosingOutputStream(Socket socket, OutputStream outputStream, int i) {
        super(outputStream);
        this.variant = i;
        this.target = socket;
    }

    @Override
    public final void close() throws java.io.IOException {
        int i = this.variant;
        Socket socket = this.target;
        // Variant 0 casts the socket to SocketWrapper and any other value casts it to
        // VirtualSocket, so a mismatched pair throws ClassCastException; the superclass close is
        // never called.
        switch (i) {
            case 0:
                ((SocketWrapper) socket).close();
                return;
            default:
                ((VirtualSocket) socket).close();
                return;
        }
    }
}
