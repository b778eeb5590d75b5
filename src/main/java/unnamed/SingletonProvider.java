/*
 * Supplies one SgtmFlags object per provider instance, so the shared INSTANCE hands every caller
 * the same object.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonProvider implements InstanceSource {

    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final Supplier provider;

    /**
     * Guava's Suppliers.ofInstance returns the same object on every get, so the flags are created
     * only once, here.
     */
    public SingletonProvider() {
        SgtmFlags payload = new SgtmFlags();
        this.provider = Suppliers.ofInstance(payload);
    }

    @Override
    public final Object get() {
        return (SgtmFlags) this.provider.get();
    }
}
