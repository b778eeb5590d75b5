package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread, in the order they are posted. */
public final class MainExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        this.handler.post(task);
    }

    @Override
    public void execute(Runnable task) {
        post(task);
    }
}
