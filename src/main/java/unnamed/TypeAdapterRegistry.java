/*
 * Static table mapping three class keys to adapter singletons, fixed into a holder when the class
 * loads.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
    public static final TypedHolder adapters;

    static {
        HashMap objectAdapters = new HashMap();
        HashMap valueAdapters = new HashMap();
        objectAdapters.put(TypeAdapterRegistry.class, StringAdapter.INSTANCE);
        // Each put is paired with removing the same key from the second map, which therefore stays
        // empty here.
        valueAdapters.remove(TypeAdapterRegistry.class);
        objectAdapters.put(SecondType.class, IntegerAdapter.INSTANCE);
        valueAdapters.remove(SecondType.class);
        objectAdapters.put(ThirdType.class, LongAdapter.INSTANCE);
        valueAdapters.remove(ThirdType.class);
        // Copies of both maps go into the holder.
        adapters = new TypedHolder(1, new HashMap(objectAdapters), new HashMap(valueAdapters));
    }
}
