/*
 * Base for an immutable navigable sorted set. Its view methods cast this to SortedListSet and
 * answer by slicing the element list between indices found with headIndex and tailIndex. The
 * comparator is fixed at construction and the poll methods throw. The descending view is built
 * lazily and cached in both directions.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.NavigableSet;
import java.util.SortedSet;

public abstract class ImmutableSortedSet extends ImmutableSetBase implements NavigableSet, Iterable {
    public static final int ZERO_INDEX = 0; public transient ImmutableSortedSet descendingCache;

    public final transient Comparator comparator;

    public ImmutableSortedSet(Comparator comparator) {
        this.comparator = comparator;
    }

    public static SortedListSet createEmpty(Comparator comparator) {
        // The shared EMPTY instance is reused only for natural ordering; any other comparator gets
        // a new empty set, so comparator() still reports it.
        return NaturalOrdering.INSTANCE == comparator ? SortedListSet.EMPTY : new SortedListSet(ElementList.EMPTY, comparator);
    }

    public final Comparator comparator() {
        return this.comparator;
    }

    public final NavigableSet descendingSet() {
        ImmutableSortedSet immutableSortedSet = this.descendingCache;
        if (immutableSortedSet == null) {
            SortedListSet self = (SortedListSet) this;
            Comparator reverseOrder = Collections.reverseOrder(self.comparator);
            if (self.isEmpty()) {
                immutableSortedSet = createEmpty(reverseOrder);
            } else {
                immutableSortedSet = new SortedListSet(self.elements.reverse(), reverseOrder);
            }
            // Linking both caches makes descendingSet().descendingSet() return this same instance
            // instead of building a third set.
            this.descendingCache = immutableSortedSet;
            immutableSortedSet.descendingCache = this;
        }
        return immutableSortedSet;
    }

    public final NavigableSet headSet(Object obj, boolean z) {
        // getClass() turns a null bound into a NullPointerException before any index search.
        obj.getClass();
        SortedListSet self = (SortedListSet) this;
        return self.slice(ZERO_INDEX, self.headIndex(obj, z));
    }

    public final SortedListSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        obj.getClass();
        obj2.getClass();
        // Reversed bounds, such as subSet(5, 3) under natural order, are rejected by
        // checkArgument.
        Checks.checkArgument(this.comparator.compare(obj, obj2) <= 0);
        SortedListSet self = (SortedListSet) this;
        // The upper bound is searched within the already trimmed tail, so its index is relative to
        // that slice and not to the full element list.
        SortedListSet tail = self.slice(self.tailIndex(obj, z), self.elements.size());
        return tail.slice(ZERO_INDEX, tail.headIndex(obj2, z2));
    }

    public final Object pollFirst() {
        throw new UnsupportedOperationException();
    }

    public final Object pollLast() {
        throw new UnsupportedOperationException();
    }

    /**
     * Follows the SortedSet contract: the lower bound is included and the upper bound is excluded.
     */
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    public final SortedSet headSet(Object obj) {
        obj.getClass();
        SortedListSet self = (SortedListSet) this;
        return self.slice(ZERO_INDEX, self.headIndex(obj, false));
    }

    public final NavigableSet tailSet(Object obj, boolean z) {
        obj.getClass();
        SortedListSet self = (SortedListSet) this;
        return self.slice(self.tailIndex(obj, z), self.elements.size());
    }

    public final SortedSet tailSet(Object obj) {
        obj.getClass();
        SortedListSet self = (SortedListSet) this;
        // Unlike headSet(Object), the one-argument tailSet includes its bound.
        return self.slice(self.tailIndex(obj, true), self.elements.size());
    }
}
