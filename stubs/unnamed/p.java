package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Replacement for an obfuscated copy of a Play services listener task (kind 10 here): when the waiting future ends before the
 * user unlocked the device (cancelled), the unlock receiver is unregistered.
 */
public final class p implements Runnable {
    public final zk2 future;

    public final AtomicBoolean done;

    public final Context context;

    public final BroadcastReceiver receiver;

    public final int kind;

    public final boolean flag;

    public p(zk2 future, AtomicBoolean done, Context context, BroadcastReceiver receiver, int kind, boolean flag) {
        this.future = future;
        this.done = done;
        this.context = context;
        this.receiver = receiver;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (future.isCancelled() && done.compareAndSet(false, true)) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // Never registered or already gone.
            }
        }
    }
}
