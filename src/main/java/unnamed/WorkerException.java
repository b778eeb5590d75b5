package unnamed;

/**
 * Carries only a message, which is passed unchanged to BaseException.
 */
public final class WorkerException extends BaseException {
    public WorkerException(String str) {
        super(str);
    }
}
