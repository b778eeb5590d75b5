/*
 * Makes a stored first/last/step range iterable, so it works in for-each loops; every iterator()
 * call builds a new IntRangeIterator, so the range can be walked again.
 */
package unnamed;

import java.util.Iterator;

/** The ints from first to last, both included, by step. */
public final class ClosedIntRange implements Iterable<Integer>, kotlin.jvm.internal.markers.KMappedMarker {
    public final int first;
    public final int last;
    public final int step;

    public ClosedIntRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last, step);
    }
}
