/*
 * Runs every selector on both objects and compares the keys in array order, so earlier selectors
 * outrank later ones.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's compareBy(vararg selectors): orders by the first key, ties by the next. */
public final class MultiKeyComparator implements Comparator<Object> {
    public final Function1[] selectors;

    public MultiKeyComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {
        for (Function1 selector : selectors) {
            // Keys must be Comparable or the cast throws, and Kotlin's compareValues puts null
            // before any non-null key. For example, with selectors (length, first char), "ab" and
            // "ba" tie at length 2, then 'a' before 'b' gives a negative result.
            int result = ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            if (result != 0) {
                return result;
            }
        }
        // Reached when every key ties, or when selectors is empty, in which case all objects
        // compare equal.
        return 0;
    }
}
