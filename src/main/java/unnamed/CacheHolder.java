package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheHolder {
    /**
     * Shared placeholder load path built with Object types everywhere and an empty decoder list.
     */
    public static final TypeLoadPath EMPTY_TYPE =
            new TypeLoadPath(Object.class, Object.class, Object.class,
                    Collections.singletonList(new TypeDecodePath(Object.class, Object.class, Object.class,
                            Collections.EMPTY_LIST, new ValueConverter(17), null)),
                    null);
    public final ArrayBackedMap counter = new ArrayBackedMap(0);
    public final AtomicReference pending = new AtomicReference();
}
