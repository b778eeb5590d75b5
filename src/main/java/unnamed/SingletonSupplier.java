package unnamed;

/**
 * Supplies one shared FlagsImpl, created once in the constructor.
 */
public final class SingletonSupplier implements ValueSupplier {
    
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    
    public SingletonSupplier() {
        this.holder = new SupplierHolder(new FlagsImpl());
    }
    
    @Override
    public final Object get() {
        return (FlagsImpl) holder.value;
    }

    public static void reset() {
        // Only reads the value; nothing is reset.
        FlagsImpl value = (FlagsImpl) INSTANCE.holder.value;
    }
    
    public final SupplierHolder holder;
}
