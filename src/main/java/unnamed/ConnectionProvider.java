package unnamed;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands out a tunnel session's connector (its transport pipeline) to whoever dials; closing it
 * closes the connector.
 */
public final class ConnectionProvider implements Closeable {
    public final AtomicReference<RacingConnector> reference;

    public ConnectionProvider(RacingConnector pipeline) {
        this.reference = new AtomicReference<>(pipeline);
    }

    public final RacingConnector current() {
        return reference.get();
    }

    @Override
    public final void close() {
        RacingConnector connector = reference.getAndSet(null);
        if (connector != null) {
            connector.close();
        }
    }
}
