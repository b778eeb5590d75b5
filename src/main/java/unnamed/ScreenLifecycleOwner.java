package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.quatanix.presentation.ui.MainActivity;

/**
 * The lifecycle of one shown screen: it follows the activity's, and ends (DESTROYED) when the
 * screen is replaced, so the observers bound to it stop with the screen.
 */
public final class ScreenLifecycleOwner implements LifecycleOwner {
    public final MainActivity activity;
    public final LifecycleRegistry lifecycle;
    private final LifecycleEventObserver follower;

    public ScreenLifecycleOwner(MainActivity activity) {
        this.activity = activity;
        this.lifecycle = new LifecycleRegistry(this);
        this.follower = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                    lifecycle.handleLifecycleEvent(event);
                }
            }
        };
        activity.getLifecycle().addObserver(this.follower);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Ends the screen's lifecycle; it no longer follows the activity. */
    public final void destroy() {
        activity.getLifecycle().removeObserver(follower);
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED && lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}
