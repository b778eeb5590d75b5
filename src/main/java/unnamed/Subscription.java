package unnamed;

/**
 * Handle tying one listener to its registry; destroy detaches it, while start and stop do nothing.
 */
public final class Subscription implements com.bumptech.glide.manager.LifecycleListener {
    public final RequestManagerRegistry owner;

    public final Object listener;

    /** Cleared once the subscription is cancelled. */
    public final java.util.concurrent.atomic.AtomicBoolean active = new java.util.concurrent.atomic.AtomicBoolean(true);

    public Subscription(RequestManagerRegistry bus, Object listener) {
        this.owner = bus;
        this.listener = listener;
    }

    /** What a state subscription calls with each new state (see ToggleStateSource). */
    public kotlin.jvm.functions.Function1 callback;

    /** A subscription to a monitor's state, tied to no registry. */
    public Subscription(kotlin.jvm.functions.Function1 callback) {
        this(null, null);
        this.callback = callback;
    }

    @Override
    public final void onDestroy() {
        this.owner.requestManagers.remove(this.listener);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
