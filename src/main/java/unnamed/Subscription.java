package unnamed;

/**
 * Handle tying one listener to its registry; release detaches it, while start and stop do nothing.
 */
public final class Subscription implements LifecycleCallback {
    public final ListenerRegistry owner;

    public final RegistryListener listener;

    public Subscription(ListenerRegistry bus, RegistryListener listener) {
        this.owner = bus;
        this.listener = listener;
    }

    @Override
    public final void release() {
        this.owner.listeners.remove(this.listener);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
