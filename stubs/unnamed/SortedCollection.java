package unnamed;

import java.util.Comparator;

/**
 * Stand-in for Guava's package-private SortedIterable: a collection sorted by its comparator, held
 * in a field as the code reads it.
 */
public abstract class SortedCollection {
    public final Comparator comparator;

    protected SortedCollection(Comparator comparator) {
        this.comparator = comparator;
    }
}
