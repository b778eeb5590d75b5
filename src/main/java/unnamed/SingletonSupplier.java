/*
 * Supplies one shared FlagsImpl. The singleton wraps a new FlagsImpl in a ProviderHolder when it
 * is built, and get returns that held value.
 */
package unnamed;

public final class SingletonSupplier implements Provider2 {
    
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    
    public SingletonSupplier() {
        this.holder = new ProviderHolder(new FlagsImpl());
    }
    
    @Override
    public final Object get() {
        return (FlagsImpl) holder.value;
    }

    public static void reset() {
        FlagsImpl value = (FlagsImpl) INSTANCE.holder.value;
    }
    
    public final ProviderHolder holder;
}
