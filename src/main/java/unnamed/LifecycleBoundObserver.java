/*
 * Ties a value observer to an owner's lifecycle. The observer counts as active only while the
 * owner's state is at least STARTED. It is removed from the StateHolder once the owner reaches
 * DESTROYED, and detachObserver unregisters it from the owner's lifecycle.
 */
package unnamed;

public final class LifecycleBoundObserver extends ObserverEntry implements LifecycleListener {
    public final StateHolder stateHolder;
    public final ExecutorTask owner;

    public LifecycleBoundObserver(StateHolder state, ExecutorTask lifecycle, ValueObserver observer) {
        super(state, observer);
        this.stateHolder = state;
        this.owner = lifecycle;
    }

    @Override
    public final void detachObserver() {
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isAttachedTo(ExecutorTask executorTask) {
        return this.owner == executorTask;
    }

    @Override
    public final boolean shouldBeActive() {
        return ((LifecycleRegistry) this.owner.getLifecycle()).state.isAtLeast(LifecycleState.STARTED);
    }

    @Override
    public final void onStateChanged(ExecutorTask source, LifecycleEvent event) {
        ExecutorTask lifecycle = this.owner;
        LifecycleState currentState = ((LifecycleRegistry) lifecycle.getLifecycle()).state;
        if (currentState == LifecycleState.DESTROYED) {
            this.stateHolder.removeObserver(observer);
            return;
        }
        // repeat until the state no longer changes while notifying
        LifecycleState nextState;
        for (LifecycleState previousState = null; previousState != currentState; previousState = currentState, currentState = nextState) {
            activeStateChanged(shouldBeActive());
            nextState = ((LifecycleRegistry) lifecycle.getLifecycle()).state;
        }
    }
}
