/*
 * A singleton supplier whose get returns the LazyValue held by its ValueHolder.
 */
package unnamed;

public final class LazyProvider implements ValueSupplier {
    public static final LazyProvider INSTANCE;
    public final ValueHolder holder = new ValueHolder(new LazyValue());

    static {
        LazyProvider lazyProvider = new LazyProvider();
        INSTANCE = lazyProvider;
    }

    @Override
    public final Object get() {
        return (LazyValue) this.holder.value;
    }
}
