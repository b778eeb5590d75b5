package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The registered feature flags, and the entry that {@link FlagConstants} initialises first. */
public final class FeatureRegistry {
    public static final List flags = new ArrayList();
    public static final FlagEntry ENTRY = new FlagEntry("");

    private FeatureRegistry() {
    }
}
