/*
 * Shows the source list in reverse to a read-only view's iterator by turning each forward move or
 * index into the opposite move on a source list iterator.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

/**
 * Read-only list iterator of a reversed view (MatcherGroupView kind 1): it walks the source list
 * backwards from the position matching index.
 */
public final class ViewListIterator implements ListIterator {
    public final MatcherGroupView view;
    public final ListIterator source;

    public ViewListIterator(MatcherGroupView view, int index) {
        int size = view.size();
        // Index may equal size, meaning past the last element; anything outside 0..size fails
        // before any source iterator exists.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
        }
        this.view = view;
        // View position i lies before reversed element i, which is source cursor size - i: with
        // size 4 and index 1 the cursor starts at 3, so next yields source element 2.
        this.source = ((List) view.source).listIterator(size - index);
    }

    @Override
    public final boolean hasNext() {
        return source.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return source.hasNext();
    }

    @Override
    public final Object next() {
        return source.previous();
    }

    @Override
    public final Object previous() {
        return source.next();
    }

    @Override
    public final int nextIndex() {
        // At the view's start the source cursor sits at size, so this gives 0.
        return view.size() - 1 - source.previousIndex();
    }

    @Override
    public final int previousIndex() {
        return view.size() - 1 - source.nextIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
