/*
 * Creates a process-wide LazyHolder lazily, using double-checked locking on the volatile instance
 * field; DEFAULT is a separate instance made at class load. getInstance returns the cached
 * instance without locking once it is set, and otherwise creates it through LazyHolderFactory
 * under the class lock.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LazyHolder {
    public static volatile LazyHolder instance;
    public static final LazyHolder DEFAULT;

    static {
        LazyHolder holder = new LazyHolder();
        Map map = Collections.EMPTY_MAP;
        DEFAULT = holder;
    }

    public static LazyHolder getInstance() {
        LazyHolder current = instance;
        if (current != null) {
            return current;
        }
        synchronized (LazyHolder.class) {
            // Re-reading under the lock ensures that two threads racing past the first check
            // create only one instance.
            LazyHolder existing = instance;
            if (existing != null) {
                return existing;
            }
            // reading the field makes sure InitTrigger is initialized first
            int i = InitTrigger.value;
            LazyHolder created = LazyHolderFactory.createInstance();
            instance = created;
            return created;
        }
    }
}
