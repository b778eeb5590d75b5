package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work on its executor service; execute runs a task on the app's shared runner.
 */
public final class TaskRunner {
    /** The shared runner: one background thread, so its tasks run in the order given. */
    public static final TaskRunner SHARED = new TaskRunner(Executors.newSingleThreadExecutor(new NamedThreadFactory(7)));

    public final ExecutorService service;

    public TaskRunner(ExecutorService service) {
        this.service = service;
    }

    public static void execute(Runnable task) {
        SHARED.service.execute(task);
    }
}
