/*
 * Builds one FeatureFlags object into a ProviderHolder when the class initialises and returns that
 * same object from every get call on the shared instance.
 */
package unnamed;

import java.util.function.Supplier;

public final class FeatureFlagsSupplier implements Supplier {
    public final ProviderHolder holder;

    public static final FeatureFlagsSupplier instance = new FeatureFlagsSupplier();

    public FeatureFlagsSupplier() {
        FeatureFlags builder = new FeatureFlags();
        ProviderHolder holderRef = new ProviderHolder(builder);
        holder = holderRef;
    }

    /**
     * Calling get forces class initialisation, so the shared flags exist once this returns; the
     * value itself is discarded.
     */
    public static void ensureLoaded() {
        FeatureFlagsSupplier loader = instance;
        loader.get();
    }

    @Override
    public final FeatureFlags get() {
        ProviderHolder instanceHolder = this.holder;
        FeatureFlags flags = (FeatureFlags) instanceHolder.value;
        return flags;
    }
}
