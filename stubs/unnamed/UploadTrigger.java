package unnamed;

/**
 * Replacement for firebase-crashlytics' ReportQueue as WorkerTask case 22 reaches it (its transport
 * field is private): the transport that the queued reports are sent through.
 */
public final class UploadTrigger {
    public final TransportConfig config;

    public UploadTrigger(TransportConfig config) {
        this.config = config;
    }
}
