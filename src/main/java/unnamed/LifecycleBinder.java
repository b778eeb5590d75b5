/*
 * Ties a key and its config to a lifecycle. attach marks the binder attached, observes the owner
 * and registers the key with the config's target in the holder, and a second attach fails through
 * Intrinsics.throwIllegalState. An ON_DESTROY event clears the flag and removes the observer,
 * after which attach may run again; close does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleBinder implements LifecycleObserver, AutoCloseable {
    public boolean attached;
    public final String key;
    public final LifecycleConfig config;

    public LifecycleBinder(String key, LifecycleConfig config) {
        this.key = key;
        this.config = config;
    }

    public final void attach(LifecycleHolder lifecycleHolder, LifecycleOwner lifecycleOwner) {
        if (this.attached) {
            Intrinsics.throwIllegalState("Already attached to lifecycleOwner");
            return;
        }
        this.attached = true;
        lifecycleOwner.addObserver(this);
        lifecycleHolder.register(this.key, (LifecycleTarget) this.config.source.target);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(ExecutorTask executorTask, LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            executorTask.getLifecycle().removeObserver(this);
        }
    }
}
