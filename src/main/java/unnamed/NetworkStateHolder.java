package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class NetworkStateHolder {
    /**
     * Starts disconnected with no preferred or fallback session. The atomic references let state
     * be swapped without locking.
     */
    public final AtomicReference state = new AtomicReference(new ConnectionSnapshot(null, null, ConnectionState.Disconnected, false, false));
    public final AtomicReference connection = new AtomicReference(null);
    public final AtomicReference listener = new AtomicReference(null);

    /**
     * Returns the preferred session, otherwise the fallback. The result is null when neither is
     * set.
     */
    public final XraySession currentNetwork() {
        ConnectionSnapshot current = (ConnectionSnapshot) state.get();
        XraySession network = current.activeSession;
        return network != null ? network : current.pendingSession;
    }
}
