package unnamed;

/**
 * Replacement for gRPC's private SynchronizationContext.ManagedRunnable state: whether a scheduled
 * task was cancelled, or has run to its end.
 */
public final class TaskState {
    public final Runnable task;

    public volatile boolean cancelled;

    public volatile boolean finished;

    public TaskState(Runnable task) {
        this.task = task;
    }

    public void run() {
        if (!cancelled) {
            finished = true;
            task.run();
        }
    }
}
