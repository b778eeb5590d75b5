package unnamed;

/**
 * One attempt of a retrying call (replacement for grpc-core's package-private
 * RetriableStream.Substream): how many attempts came before it, and whether it was closed.
 */
public final class Substream {
    public final int previousAttempts;

    public volatile boolean closed;

    public Substream(int previousAttempts) {
        this.previousAttempts = previousAttempts;
    }
}
