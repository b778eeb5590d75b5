package unnamed;

import com.google.common.collect.Ordering;

/** Stand-in for Guava's package-private NaturalOrdering.INSTANCE: values in their natural order. */
public final class NaturalOrder {
    @SuppressWarnings("rawtypes")
    public static final Ordering INSTANCE = Ordering.natural();

    private NaturalOrder() {
    }
}
