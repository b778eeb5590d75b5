/*
 * Closeable with two modes chosen by constructor. Mode 0 only closes a lazily obtained resource.
 * Mode 1 keeps a local server socket, an accept thread, a running flag and the set of open client
 * sockets. handleConnection registers a client only while running is true and gives it its own
 * thread. close turns running off once, then closes the server socket and every registered client,
 * and interrupts the accept thread.
 */
package unnamed;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.Closeable;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogSocketServer implements Closeable {
    /**
     * The no-argument constructor leaves every other field null. Its resource must be a LazyValue
     * before close is called.
     */
    public final int kind;
    public Object socketName;
    public Object logAdapter;
    public Object resource;
    public Object acceptThread;
    public Object running;
    public Object connections;

    public LogSocketServer() {
        this.kind = 0;
    }

    public LogSocketServer(String socketName, LogSink logAdapter) {
        this.kind = 1;
        this.socketName = socketName;
        this.logAdapter = logAdapter;
        this.running = new AtomicBoolean(false);
        this.connections = new LinkedHashSet();
    }

    public void closeConnections() {
        Iterable<LocalSocket> sockets;
        // The set is copied and cleared under its own lock, and the sockets are closed after the
        // lock is released. This keeps handleConnection from waiting on slow closes.
        LinkedHashSet linkedHashSet = (LinkedHashSet) this.connections;
        synchronized (linkedHashSet) {
            Iterable snapshot = CollectionJoiner.toList((LinkedHashSet) this.connections);
            ((LinkedHashSet) this.connections).clear();
            sockets = snapshot;
        }
        for (LocalSocket localSocket : sockets) {
            try {
                localSocket.close();
            } catch (Throwable th) {
                // ignore close failures
            }
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((ClosableResource) ((LazyValue) this.resource).get()).close();
                return;
            default:
                // compareAndSet makes shutdown run at most once. A second close, or a close while
                // running is still false, does nothing.
                if (((AtomicBoolean) this.running).compareAndSet(true, false)) {
                    LocalServerSocket localServerSocket = (LocalServerSocket) this.resource;
                    this.resource = null;
                    if (localServerSocket != null) {
                        try {
                            localServerSocket.close();
                        } catch (Throwable th) {
                            // ignore close failures
                        }
                    }
                    closeConnections();
                    Thread thread = (Thread) this.acceptThread;
                    if (thread != null) {
                        thread.interrupt();
                    }
                    this.acceptThread = null;
                    return;
                }
                return;
        }
    }

    public void handleConnection(LocalSocket localSocket) {
        boolean z;
        // The running check and the add share the lock that closeConnections takes. A socket
        // arriving during shutdown is therefore either in the snapshot that close clears or closed
        // right here.
        synchronized (((LinkedHashSet) this.connections)) {
            if (((AtomicBoolean) this.running).get()) {
                ((LinkedHashSet) this.connections).add(localSocket);
                z = true;
            } else {
                z = false;
            }
        }
        if (!z) {
            try {
                localSocket.close();
            } catch (Throwable th) {
                // ignore close failures
            }
            return;
        }
        // Each accepted connection gets its own thread named SocketLogConnection, which runs a
        // WorkerTask holding the socket and this server.
        new Thread(new WorkerTask(24, localSocket, this), "SocketLogConnection").start();
    }
}
