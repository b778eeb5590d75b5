package unnamed;

/**
 * Shared supplier that always returns the same FlagValues instance created at class load.
 */
public final class FlagValuesSupplier implements ValueSource {
    public static final FlagValuesSupplier INSTANCE = new FlagValuesSupplier();
    public final InstanceHolder holder = new InstanceHolder(new FlagValues());

    @Override
    public final Object get() {
        return (FlagValues) this.holder.instance;
    }
}
