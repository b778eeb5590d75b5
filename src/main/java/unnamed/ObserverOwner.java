package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A lifecycle owner of its own that observes its host's lifecycle; when it is ended
 * (StateActionRunner case 0) it stops observing the host and moves its registry to DESTROYED.
 */
public final class ObserverOwner implements LifecycleOwner, DefaultLifecycleObserver {
    /** What an owner follows: anything that hands out a lifecycle. */
    public interface Host {
        Lifecycle lifecycle();
    }

    public final Host host;
    public final LifecycleRegistry registry;

    public ObserverOwner(Host host) {
        this.host = host;
        this.registry = new LifecycleRegistry(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.registry;
    }
}
