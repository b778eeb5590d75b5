package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Replacement for an obfuscated copy of a Play services direct-boot receiver: once the user unlocks the device it unregisters
 * itself and runs the waiting work on the executor, unless that was done already (the flag).
 */
public final class wu3 extends BroadcastReceiver {
    public final AtomicBoolean done;

    public final Context context;

    public final zk2 future;

    public final wl2 task;

    public final Executor executor;

    public wu3(AtomicBoolean done, Context context, zk2 future, wl2 task, Executor executor) {
        this.done = done;
        this.context = context;
        this.future = future;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        if (!done.compareAndSet(false, true)) {
            return;
        }
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
            // Already unregistered; the work still runs.
        }
        ay2 step = new ay2();
        step.j = new zx2(step, task);
        executor.execute(step);
        future.o(step);
    }
}
