/*
 * Runs an action on each start or resume event of a lifecycle owner, by adding an observer that
 * lets only the wanted event through. Nothing here removes the observer, so the action runs on
 * every matching event, not only the first.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/** Runs an action each time a lifecycle reaches a state (started, resumed). */
public final class LifecycleHooks {
    private LifecycleHooks() {
    }

    public static void onStarted(LifecycleOwner owner, Function0 action) {
        on(owner, Lifecycle.Event.ON_START, action);
    }

    public static void onResumed(LifecycleOwner owner, Function0 action) {
        on(owner, Lifecycle.Event.ON_RESUME, action);
    }

    private static void on(LifecycleOwner owner, final Lifecycle.Event wanted, final Function0 action) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Every other event is ignored, the matching stop or pause included.
                if (event == wanted) {
                    action.invoke();
                }
            }
        });
    }
}
