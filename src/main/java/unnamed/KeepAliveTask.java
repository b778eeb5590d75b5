package unnamed;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The keep-alive loop of a connection: run every intervalMs on its own executor (made on first
 * use), at most one loop at a time (future). Each tick (IndexedRunnable 23) tells the backend
 * that the device was seen (DeviceService.UpdateLastSeen) through repository's stub.
 */
public final class KeepAliveTask {
    public final long intervalMs;

    public ScheduledExecutorService executor;

    public Future<?> future;

    public final ServiceRepository repository;

    public KeepAliveTask(long intervalMs, ServiceRepository repository) {
        this.intervalMs = intervalMs;
        this.repository = repository;
    }

    /**
     * One tick. A failed call is logged and not thrown, since a task of a fixed-delay schedule that
     * throws is never run again.
     */
    public void tick() {
        try {
            repository.stub.updateLastSeen(UpdateLastSeenRequest.getDefaultInstance());
        } catch (RuntimeException e) {
            Log.w("KeepAlive", "UpdateLastSeen failed", e);
        }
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
