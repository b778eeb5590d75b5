package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of the whole process, from the activities' counts: paused once none is resumed,
 * stopped once none is started (after a pause).
 */
public final class ActivityCounter implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public int startedCount;

    public int resumedCount;

    public boolean paused = true;

    public boolean stopped = true;

    @Override
    public LifecycleRegistry getLifecycle() {
        return registry;
    }
}
