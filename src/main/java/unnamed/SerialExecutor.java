package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after another on a delegate executor, in the order given (as WorkManager's
 * serial executor does; its scheduleNext is package-private there). Each task, wrapped in a
 * WorkerTask, schedules the next one when it ends, even when it fails.
 */
public class SerialExecutor implements androidx.work.impl.utils.taskexecutor.SerialExecutor {
    public final Object lock = new Object();

    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    private final Executor executor;

    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(new WorkerTask(command, this));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }

    @Override
    public boolean hasPendingTasks() {
        synchronized (lock) {
            return !tasks.isEmpty();
        }
    }

    public Executor getDelegatedExecutor() {
        return executor;
    }
}
