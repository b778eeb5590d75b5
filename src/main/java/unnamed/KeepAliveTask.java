package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The keep-alive loop of a connection: run every intervalMs on its own executor (made on first
 * use), at most one loop at a time (future).
 */
public final class KeepAliveTask {
    public final long intervalMs;

    public ScheduledExecutorService executor;

    public Future<?> future;

    public KeepAliveTask(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /** Ends the loop, if one runs. */
    public void cancel() {
        Future<?> running = future;
        future = null;
        if (running != null) {
            running.cancel(true);
        }
    }
}
