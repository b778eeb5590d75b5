package unnamed;

/** Sending an upload chunk failed in a way that retrying the same chunk cannot mend. */
public final class ChunkSendException extends RuntimeException {
    public ChunkSendException(String message) {
        super(message);
    }

    public ChunkSendException(String message, Throwable cause) {
        super(message, cause);
    }
}
