/*
 * Turns a forward ListIterator around: next calls previous, hasNext calls hasPrevious, and the
 * other way round. canRemoveOrSet is set by a move and cleared by remove or add, so remove and set
 * need a move first.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Walks a ReverseList by walking the backing list's iterator the other way; remove and set act on
 * the element last returned.
 */
public final class ReverseListIterator implements ListIterator {
    public final ReverseList owner;
    public final ListIterator forward;
    public boolean canRemoveOrSet;

    public ReverseListIterator(ReverseList owner, ListIterator forward) {
        this.owner = owner;
        this.forward = forward;
    }

    @Override
    public boolean hasNext() {
        return forward.hasPrevious();
    }

    @Override
    public boolean hasPrevious() {
        return forward.hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        canRemoveOrSet = true;
        return forward.previous();
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        canRemoveOrSet = true;
        return forward.next();
    }

    @Override
    public int nextIndex() {
        // Maps the backing iterator's nextIndex through the owner's reverseIndex; previousIndex is
        // one less.
        return owner.reverseIndex(forward.nextIndex());
    }

    @Override
    public int previousIndex() {
        return nextIndex() - 1;
    }

    @Override
    public void remove() {
        if (!canRemoveOrSet) throw new IllegalStateException("no calls to next() since the last call to remove()");
        forward.remove();
        canRemoveOrSet = false;
    }

    @Override
    public void set(Object element) {
        if (!canRemoveOrSet) throw new IllegalStateException();
        forward.set(element);
    }

    @Override
    public void add(Object element) {
        forward.add(element);
        // Backing [a,b,c] read as c,b,a after next returned c: add(x) gives [a,b,x,c] with the
        // cursor after x, stepping back puts it before x, so the next call to next returns b.
        forward.previous();
        canRemoveOrSet = false;
    }
}
