package unnamed;

/**
 * Carries only a message, which is passed unchanged to Exception.
 */
public final class WorkerException extends Exception {
    public WorkerException(String str) {
        super(str);
    }
}
