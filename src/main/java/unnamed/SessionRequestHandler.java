package unnamed;

/**
 * Told of the offline-import request that the user closed the import dialog on without importing;
 * it keeps the last one, so that it can be offered again.
 */
public final class SessionRequestHandler {
    private volatile SessionRequest pending;

    public final void handle(SessionRequest request) {
        this.pending = request;
    }

    /** The last request left without importing, or null. */
    public final SessionRequest pending() {
        return pending;
    }
}
