package unnamed;

import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A socket read and written through two halves that close on their own (SocketSource is the
 * reading one): [state] bit 1 marks the writing half closed, bit 2 the reading half, and the
 * socket itself closes when both are.
 */
public final class SharedSocket {
    public final Object target;
    public final Object state;

    public SharedSocket(Socket socket) {
        this.target = socket;
        this.state = new AtomicInteger(0);
    }
}
