/*
 * Iterates an arithmetic progression of ints from first toward last by step, boxing each value for
 * the Iterator interface.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public boolean hasMore;
    public final int last;
    public int next;
    public final int step;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = false;
        // The range is empty when step points away from last, e.g. first 5, last 1, step 1.
        if (step > 0 ? first <= last : first >= last) {
            hasElements = true;
        }
        this.hasMore = hasElements;
        // Iteration ends only when next lands exactly on last; first 0, last 4, step 2 yields 0,
        // 2, 4.
        this.next = !hasElements ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    /**
     * When the current value equals last, hasMore is cleared instead of advancing; a further call
     * fails through Fail.noSuchElement.
     */
    public final int nextInt() {
        int value = this.next;
        if (value != this.last) {
            this.next = this.step + value;
        } else if (this.hasMore) {
            this.hasMore = false;
        } else {
            Fail.noSuchElement();
            return 0;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
