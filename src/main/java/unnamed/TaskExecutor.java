/*
 * Backs the androidx architecture task executor: disk work goes to a fixed thread pool, and
 * main-thread work is posted through a Handler built lazily on the main looper. createHandler asks
 * for an asynchronous Handler, through AsyncHandlers on API 28 and up and by reflection below
 * that, and falls back to a plain Handler if reflection fails.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor extends androidx.arch.core.executor.TaskExecutor {
    public final Object lock = new Object();
    /**
     * Up to four pool threads come from PoolThreadFactory, and extra tasks wait in the pool's
     * queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new PoolThreadFactory());
    /**
     * Volatile so that the handler set under the lock is seen fully by the unlocked null check.
     */
    public volatile Handler handler;

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlers.create(looper);
        }
        // Below API 28 the async Handler constructor is hidden, so it is reached by reflection
        try {
            Constructor<Handler> ctor =
                    Handler.class.getDeclaredConstructor(
                            Looper.class,
                            Handler.Callback.class,
                            boolean.class
                    );
            // The arguments are the looper, no callback, and true for asynchronous messages.
            return ctor.newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.executor.execute(runnable);
    }

    /**
     * The main-thread handler is made on first use, under the lock so that only one is made.
     */
    @Override
    public void postToMainThread(Runnable runnable) {
        if (this.handler == null) {
            synchronized (this.lock) {
                if (this.handler == null) {
                    this.handler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.handler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
