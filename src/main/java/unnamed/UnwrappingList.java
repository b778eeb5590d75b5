/*
 * Shows an ArrayList of WrappedEntry objects as a list of their values. get, remove and iteration
 * unwrap each entry. size, isEmpty and removeRange act on the backing list directly. set and add
 * are left to AbstractList, which rejects them.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A list view that unwraps the value of each stored entry.
 */
public final class UnwrappingList extends AbstractList implements RandomAccess, Serializable {
    
    public final ArrayList items;
    
    /**
     * The given ArrayList is kept as is, not copied, so later changes to it show through this
     * view.
     */
    public UnwrappingList(ArrayList items, ListOptions options) {
        this.items = items;
    }
    
    @Override
    public final Object get(int index) {
        return ((WrappedEntry) items.get(index)).value;
    }
    
    @Override
    public final boolean isEmpty() {
        return items.isEmpty();
    }
    
    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Clearing the sublist removes the whole range from the backing list in one step. An
        // invalid range throws from subList.
        items.subList(fromIndex, toIndex).clear();
    }
    
    @Override
    public final Iterator iterator() {
        // Iteration goes through UnwrappingListIterator wrapped around the backing list's own
        // iterator, so iterated elements are unwrapped too.
        return listIterator();
    }
    
    @Override
    public final Object remove(int index) {
        // Removes the entry from the backing list and returns its unwrapped value.
        return ((WrappedEntry) items.remove(index)).value;
    }
    
    @Override
    public final ListIterator listIterator(int index) {
        return new UnwrappingListIterator(this, items.listIterator(index));
    }
    
    @Override
    public final int size() {
        return items.size();
    }
}
