package unnamed;

/**
 * The completing side of a one-shot task: the first result set completes it, and a later
 * setResult is refused.
 */
public final class CompletionSource {
    private final Object lock = new Object();
    private boolean complete;
    private Object result;

    public final void setResult(Object value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            return true;
        }
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            return result;
        }
    }
}
