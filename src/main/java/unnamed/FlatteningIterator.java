package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Iterates a tree of iterators depth-first, and inlines nested FlatteningIterators instead of
 * stacking them.
 */
public final class FlatteningIterator implements Iterator {
    public Iterator current;
    public Iterator lastReturned;
    public Iterator outer;
    public ArrayDeque pending;

    @Override
    public final boolean hasNext() {
        Iterator iterator;
        while (true) {
            Iterator currentIterator = this.current;
            // The getClass call throws NullPointerException if current was never set.
            currentIterator.getClass();
            if (currentIterator.hasNext()) {
                return true;
            }

            // Get the next outer iterator
            while (true) {
                Iterator nextOuter = this.outer;
                if (nextOuter != null && nextOuter.hasNext()) {
                    iterator = this.outer;
                    break;
                }

                // If no more outer iterators, check the pending queue or return null
                ArrayDeque pendingQueue = this.pending;
                if (pendingQueue == null || pendingQueue.isEmpty()) {
                    iterator = null;
                    break;
                }

                // Restore the last outer iterator from the pending queue
                this.outer = (Iterator) this.pending.removeFirst();
            }

            this.outer = iterator;
            if (iterator == null) {
                return false;
            }

            current = (Iterator) iterator.next();

            // If the next 'current' is also a FlatteningIterator, unwrap it and adjust state
            if (current instanceof FlatteningIterator) {
                FlatteningIterator nested = (FlatteningIterator) current;
                // The nested instance's state is adopted here, so nesting depth does not add a
                // call frame per element.
                current = nested.current;

                // Push the current outer iterator onto the pending stack
                ArrayDeque pendingQueue = this.pending;
                if (pendingQueue == null) {
                    pendingQueue = new ArrayDeque();
                    this.pending = pendingQueue;
                }

                // The outer iterator is suspended on the stack until the nested one's outer runs
                // out.
                pendingQueue.addFirst(this.outer);

                // Move nested pending iterators to current pending stack
                if (nested.pending != null) {
                    while (!nested.pending.isEmpty()) {
                        // Elements are moved from the back so the nested stack keeps its order on
                        // top of this one.
                        this.pending.addFirst(nested.pending.removeLast());
                    }
                }

                // Update the current outer iterator
                this.outer = nested.outer;
            }
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Remembered so that remove() deletes from the iterator that produced the element.
            this.lastReturned = current;
            return current.next();
        } else {
            throw new java.util.NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        Iterator lastReturnedIterator = this.lastReturned;
        if (lastReturnedIterator != null) {
            lastReturnedIterator.remove();
            this.lastReturned = null;
        } else {
            ErrorThrower.error("no calls to next() since the last call to remove()");
        }
    }
}
