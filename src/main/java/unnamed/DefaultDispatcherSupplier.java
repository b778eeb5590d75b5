package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Supplies the default coroutine dispatcher, for work that is not tied to the main thread. */
public final class DefaultDispatcherSupplier implements ValueFactory {
    public static final DefaultDispatcherSupplier INSTANCE = new DefaultDispatcherSupplier();

    private DefaultDispatcherSupplier() {
    }

    @Override
    public Object invoke() {
        return Dispatchers.getDefault();
    }
}
