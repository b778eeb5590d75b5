package unnamed;

import kotlin.Lazy;

/**
 * The owner of a lazily made state and of a source, as its LazyValueSupplier functions read them:
 * index 0 the current value of the state (a StateSnapshot), the others the source, adapted.
 */
public final class LazyOwner {
    public final Lazy lazyState;
    public final Object source;

    public LazyOwner(Lazy lazyState, Object source) {
        this.lazyState = lazyState;
        this.source = source;
    }
}
