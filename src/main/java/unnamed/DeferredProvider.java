package unnamed;

/**
 * A provider whose delegate comes later: until then it is EMPTY (gives null), and the handler
 * waits to be told of the delegate once it is provided (which may happen only once).
 */
public final class DeferredProvider implements ValueProvider {
    public static final ValueProvider EMPTY = () -> null;

    public volatile ValueProvider delegate;

    public ProviderHandler handler;

    public DeferredProvider(ProviderHandler handler, ValueProvider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
