/*
 * Indexes a list of LocalizedText entries by key, keeping insertion order, and compares instances
 * only through that map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class Context2 {
    public final LinkedHashMap entriesByName;

    public Context2() {
        // The no-argument form starts with an empty map.
        this(kotlin.collections.EmptyList.INSTANCE);
    }

    public Context2(List list) {
        // The list size only sets initial capacity; repeated keys leave fewer entries than the
        // list had.
        LinkedHashMap linkedHashMap = new LinkedHashMap(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            LocalizedText localizedString = (LocalizedText) it.next();
            // The first entry for a name wins.
            if (!linkedHashMap.containsKey(localizedString.key)) {
                linkedHashMap.put(localizedString.key, localizedString);
            }
        }
        this.entriesByName = linkedHashMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Map equality ignores insertion order, so instances built from the same entries in
        // different order are equal when no key repeats.
        if (!(obj instanceof Context2) || !ClientUtils.areEqualNullSafe(this.entriesByName, ((Context2) obj).entriesByName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.entriesByName.hashCode();
    }
}
