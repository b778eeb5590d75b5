package unnamed;

/**
 * Shared supplier that always returns the same FlagValues instance created at class load.
 */
public final class FlagValuesSupplier implements Provider2 {
    public static final FlagValuesSupplier INSTANCE = new FlagValuesSupplier();
    public final ProviderHolder holder = new ProviderHolder(new FlagValues());

    @Override
    public final Object get() {
        return (FlagValues) this.holder.value;
    }
}
