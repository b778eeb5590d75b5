package unnamed;

import java.util.concurrent.ExecutorService;

/** The one pool that all list differs compare lists on, made on first use under the lock. */
public final class DiffExecutor {
    public static final Object lock = new Object();
    public static ExecutorService executor;

    private DiffExecutor() {
    }
}
