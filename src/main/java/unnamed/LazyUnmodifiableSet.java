/*
 * Resolves a set of providers once into one set of their values and hands out read-only views of
 * it afterwards.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final public class LazyUnmodifiableSet implements Provider2 {
    public volatile Set pendingSets;
    public volatile Set resolvedSet;

    @Override
    public final Object get() {
        // Double-checked locking: the volatile read skips the lock once resolved, and the second
        // check inside stops two threads from both running the providers.
        if (this.resolvedSet == null) {
            synchronized (this) {
                if (this.resolvedSet == null) {
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap());
                    Set<Provider2> set2 = this.pendingSets;
                    synchronized (this) {
                        for (Provider2 provider : set2) {
                            set.add(provider.get());
                        }
                        this.resolvedSet = set;
                        // Once resolvedSet is published, later calls never read pendingSets again.
                        this.pendingSets = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.resolvedSet);
    }
}
