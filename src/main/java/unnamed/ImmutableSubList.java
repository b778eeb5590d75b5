/*
 * Read-only view over a window of a parent immutable list, set by an offset and a size. Reads,
 * offsets and further sublists are translated into parent positions instead of copying elements.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableSequence {
    public final transient int offset;
    public final transient int size;
    public final ImmutableSequence parentList;

    public ImmutableSubList(ImmutableSequence list, int i, int i2) {
        super();
        this.parentList = list;
        this.offset = i;
        this.size = i2;
    }

    @Override
    public final Object[] internalArray() {
        return parentList.internalArray();
    }

    @Override
    public final int getStartOffset() {
        // Offsets add up through the parent, so a view of a view still points into the shared
        // backing array.
        return parentList.getStartOffset() + offset;
    }

    @Override
    public final int getEndOffset() {
        return parentList.getStartOffset() + offset + size;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final Object get(int index) {
        Checks.checkElementIndex(index, this.size);
        // The index is checked against this view's size first, so an index past the window fails
        // even when the parent has more elements.
        return parentList.get(index + this.offset);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableSequence subList(int from, int to) {
        Checks.checkPositionIndexes(from, to, this.size);
        // Example: with offset 2 and size 3, subList(1, 3) becomes parent.subList(3, 5), so views
        // never stack on each other.
        return parentList.subList(from + this.offset, to + this.offset);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
