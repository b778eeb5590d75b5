package unnamed;

/**
 * Replacement for transport-runtime's TransportImpl (package-private) as WorkerTask case 22
 * reaches it: the transport's context (a TransportContext), which a forced upload sends for.
 */
public final class TransportConfig {
    public final Object context;

    public TransportConfig(Object context) {
        this.context = context;
    }
}
