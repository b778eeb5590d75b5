/*
 * Shared dispatch helpers. Background tasks run on a fixed thread pool, and main-thread tasks are
 * posted to a Handler obtained through SynchronizedLazy. Each Function0 is wrapped in a
 * FunctionRunnable. runOnMainDelayed returns its runnable so that it can later be passed to
 * cancelMainThread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class TaskExecutor2 {

    /**
     * For example, 12 processors give 8 threads and 2 processors give 4.
     */
    public static final TaskExecutor2 INSTANCE = new TaskExecutor2();

    // Pool size is the processor count clamped to the range 4..8.
    public static final ExecutorService executor = Executors.newFixedThreadPool(
            AbstractCodec.coerceIn(Runtime.getRuntime().availableProcessors(),
                    4, 8),
            new NamedThreadFactory(7));

    public static final SynchronizedLazy mainHandler = new SynchronizedLazy(new ServiceTask(0));

    public static void cancelMainThread(Runnable runnable) {
        // A null runnable is ignored, since there is nothing to remove.
        if (runnable == null) {
            return;
        }
        ((Handler) mainHandler.getValue()).removeCallbacks(runnable);
    }

    /**
     * Once all pool threads are busy, extra tasks wait in the executor's queue.
     */
    public static void runOnBackground(Function0 task) {
        executor.execute(new FunctionRunnable(3, task));
    }

    /** Runs the task on the main thread, after what is already queued there. */
    public static void runOnMain(Function0 task) {
        ((Handler) mainHandler.getValue()).post(new FunctionRunnable(2, task));
    }

    /**
     * For example, a delay of 500 runs the task no sooner than 500 ms later, unless the returned
     * runnable is cancelled first.
     */
    public static FunctionRunnable runOnMainDelayed(long delayMillis, Function0 task) {
        FunctionRunnable runnable = new FunctionRunnable(2, task);
        ((Handler) mainHandler.getValue()).postDelayed(runnable, delayMillis);
        return runnable;
    }
}
