package unnamed;

import android.app.Application;

/**
 * A step of recreating an activity below API 28, posted to the main thread: kind 1 tells the
 * callbacks (first) which token is being recreated (second); kind 2 unregisters the callbacks
 * (second) from the application (first).
 */
public final class LifecycleCallbackTask implements Runnable {
    public final Object first;

    public final Object second;

    public final int kind;

    public final boolean flag;

    public LifecycleCallbackTask(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((RecreateLifecycleCallbacks) first).currentlyRecreatingToken = second;
                return;
            default:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallbacks) second);
                return;
        }
    }
}
