/*
 * Runnable with two modes chosen by kind: 0 forwards an item and flag to the host's dispatcher, 1
 * asks a LifecycleTracker to process an observer once.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final Object argument;
    public final Object target;
    public final int kind;
    /**
     * In kind 0 it carries the flag passed to dispatch; in kind 1 it records whether processing
     * already ran.
     */
    public boolean done;

    public DelayedTask(ObserverHost host, ObservedItem item, boolean value) {
        this.kind = 0;
        this.argument = host;
        this.target = item;
        this.done = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ObserverHost host = (ObserverHost) this.argument;
                ObservedItem item = (ObservedItem) this.target;
                boolean value = this.done;
                host.dispatcher.dispatch(item, value);
                return;
            default:
                // Only the first run of a kind-1 task processes; later runs return at once.
                if (!this.done) {
                    ((LifecycleTracker) this.target).process((TrackedObserver) this.argument);
                    this.done = true;
                    return;
                }
                return;
        }
    }

    /**
     * done starts false here, so the first run does the processing.
     */
    public DelayedTask(LifecycleTracker tracker, TrackedObserver observer) {
        this.kind = 1;
        this.target = tracker;
        this.argument = observer;
    }


}
