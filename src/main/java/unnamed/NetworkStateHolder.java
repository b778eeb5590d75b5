package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class NetworkStateHolder {
    /**
     * Starts disconnected with no preferred or fallback session. The atomic references let state
     * be swapped without locking.
     */
    public final AtomicReference state = new AtomicReference(new ConnectionSnapshot(null, null, ConnectionState.Disconnected, false, false));
    public final AtomicReference<Thread> connection = new AtomicReference<>(null);
    public final AtomicReference<Thread> listener = new AtomicReference<>(null);

    /**
     * Returns the preferred session, otherwise the fallback. The result is null when neither is
     * set.
     */
    public final XraySession currentNetwork() {
        ConnectionSnapshot current = (ConnectionSnapshot) state.get();
        XraySession network = current.activeSession;
        return network != null ? network : current.pendingSession;
    }

    /** The status of the current snapshot. */
    public final ConnectionState currentState() {
        return ((ConnectionSnapshot) state.get()).status;
    }

    /** Sets the status; a change goes to the screens as the app's internal message while the service runs. */
    public final void updateState(ConnectionState newState) {
        ConnectionSnapshot before = (ConnectionSnapshot) state.getAndUpdate(s -> {
            ConnectionSnapshot c = (ConnectionSnapshot) s;
            return new ConnectionSnapshot(c.activeSession, c.pendingSession, newState, c.isError, c.isDisconnecting);
        });
        VpnServiceHandle service = XrayController.getService();
        if (before.status != newState && service instanceof android.content.Context) {
            LifecycleHookKt.stateMessage(newState).send((android.content.Context) service, "");
        }
    }

    /** Stores the thread that starts the core (in connection), interrupting the one it replaces. */
    public final void replacePendingStartThread(Thread thread) {
        replace(connection, thread);
    }

    public final void clearPendingStartThread(Thread thread) {
        connection.compareAndSet(thread, null);
    }

    /** Stores the restart thread (in listener), interrupting the one it replaces. */
    public final void replaceRestartThread(Thread thread) {
        replace(listener, thread);
    }

    public final void clearRestartThread(Thread thread) {
        listener.compareAndSet(thread, null);
    }

    private static void replace(AtomicReference<Thread> ref, Thread thread) {
        Thread previous = ref.getAndSet(thread);
        if (previous != null && previous != thread) previous.interrupt();
    }
}
