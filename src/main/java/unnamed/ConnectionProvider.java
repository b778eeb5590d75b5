package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Hands out a tunnel session's connector (its transport pipeline) to whoever dials. */
public final class ConnectionProvider {
    public final AtomicReference<RacingConnector> reference;

    public ConnectionProvider(RacingConnector pipeline) {
        this.reference = new AtomicReference<>(pipeline);
    }

    public final RacingConnector current() {
        return reference.get();
    }
}
