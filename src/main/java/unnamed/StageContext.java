package unnamed;

import java.io.Closeable;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The shared state of one connect race of a transport pipeline: [active] while the race runs,
 * and the sockets and sessions its attempts opened ([pending]). When the race ends, reset closes
 * whatever is still pending (the losers; the winner is taken out first), and a step that finishes
 * after that is refused. kind tells which pipeline made it.
 */
public final class StageContext implements ConnectionGuard {
    public final int kind;
    public final AtomicBoolean active = new AtomicBoolean(false);
    public final LinkedHashSet<Object> pending = new LinkedHashSet<>();

    public StageContext(int kind) {
        this.kind = kind;
    }

    /** Keeps a socket or session of the running race; false (and nothing kept) once it ended. */
    public final synchronized boolean register(Object resource) {
        if (!active.get()) {
            return false;
        }
        pending.add(resource);
        return true;
    }

    /** A finished TLS handshake is kept only while the race still runs. */
    @Override
    public final boolean accept(Socket plain, javax.net.ssl.SSLSocket tls) {
        if (!register(tls)) {
            return false;
        }
        synchronized (this) {
            pending.remove(plain);
        }
        return true;
    }

    /** Ends the race: closes every resource still pending. */
    public final void reset() {
        ArrayList<Object> open;
        synchronized (this) {
            active.set(false);
            open = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object resource : open) {
            try {
                if (resource instanceof Closeable) {
                    ((Closeable) resource).close();
                } else if (resource instanceof AutoCloseable) {
                    ((AutoCloseable) resource).close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
