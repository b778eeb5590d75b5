package unnamed;

/** The queue item that tells an upload thread to stop taking chunks. */
public final class ShutdownSignal implements SequencedData {
    public static final ShutdownSignal INSTANCE = new ShutdownSignal();

    private ShutdownSignal() {
    }
}
