/*
 * Singleton provider: INSTANCE's constructor creates one SharedState, and every get on it returns
 * that same object from the holder.
 */
package unnamed;

final public class SharedStateSupplier implements Provider2 {
    public final ProviderHolder holder;
    public static final SharedStateSupplier INSTANCE = new SharedStateSupplier();

    public SharedStateSupplier() {
        SharedState state = new SharedState();
        holder = new ProviderHolder(state);
    }

    @Override
    public final Object get() {
        return (SharedState) this.holder.value;
    }
}
