/*
 * Hands out the value of each WrappedEntry that the entries iterator yields; moves, indexes and
 * removal pass straight to that iterator, and set and add always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

/** Walks an UnwrappingList's entries and hands out their values; only removal changes the list. */
public final class UnwrappingListIterator implements ListIterator {
    public final UnwrappingList list;
    /**
     * This iterator holds the only cursor state, so nextIndex and previousIndex report its
     * position unchanged.
     */
    public final ListIterator entries;

    public UnwrappingListIterator(UnwrappingList list, ListIterator entries) {
        this.list = list;
        this.entries = entries;
    }

    @Override public boolean hasNext() { return entries.hasNext(); }
    /**
     * The cast throws ClassCastException if an entry is not a WrappedEntry.
     */
    @Override public Object next() { return ((WrappedEntry) entries.next()).value; }
    @Override public boolean hasPrevious() { return entries.hasPrevious(); }
    @Override public Object previous() { return ((WrappedEntry) entries.previous()).value; }
    @Override public int nextIndex() { return entries.nextIndex(); }
    @Override public int previousIndex() { return entries.previousIndex(); }
    @Override public void remove() { entries.remove(); }
    @Override public void set(Object value) { throw new UnsupportedOperationException(); }
    @Override public void add(Object value) { throw new UnsupportedOperationException(); }
}
