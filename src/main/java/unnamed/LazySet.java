package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set whose values come from providers, asked only when the set is first read; providers added
 * before that wait in pendingProviders, later ones add their value at once.
 */
public final class LazySet implements ValueProvider {
    public volatile Set values;

    public final Set pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public LazySet(Collection providers) {
        pendingProviders.addAll(providers);
    }

    @Override
    public Set get() {
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    Set made = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    for (Object provider : pendingProviders) {
                        made.add(((ValueProvider) provider).get());
                    }
                    pendingProviders.clear();
                    values = made;
                }
            }
        }
        return Collections.unmodifiableSet(new HashSet<>(values));
    }
}
