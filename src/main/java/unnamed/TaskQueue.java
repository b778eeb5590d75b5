package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs the tasks submitted to it one at a time, in order, on its own background thread. */
public final class TaskQueue {
    public final int kind;

    private ExecutorService executor;

    public TaskQueue(int kind) {
        this.kind = kind;
    }

    public synchronized Future submit(Runnable task) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor.submit(task);
    }
}
