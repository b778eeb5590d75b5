/*
 * List view that reads and writes the delegate in reverse order. Element index i maps to size - 1
 * - i, while position indexes used for insertion, iteration and sublists map to size - i. With
 * size 4, get(0) reads delegate index 3 and add(0, x) appends to the delegate's end.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/** Reversed view of a list. */
public class ReverseList extends AbstractList {

  public final List delegate;

  public ReverseList(List delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  // Maps a position index of this view onto the backing list.
  public final int reverseIndex(int index) {
    int size = delegate.size();
    // Accepts 0 to size inclusive; Guava's check throws IndexOutOfBoundsException otherwise.
    Preconditions.checkPositionIndex(index, size);
    return (size - index);
  }

  @Override
  public final void add(int index, Object element) {
    delegate.add(reverseIndex(index), element);
  }

  @Override
  public final void clear() {
    delegate.clear();
  }

  @Override
  public final Object get(int index) {
    int size = delegate.size();
    Preconditions.checkElementIndex(index, size);
    return delegate.get(size - 1 - index);
  }

  @Override
  public final Iterator iterator() {
    // listIterator() starts at view position 0, which is the delegate's end.
    return listIterator();
  }

  @Override
  public final ListIterator listIterator(int index) {
    int start = reverseIndex(index);
    final ListIterator forwardIterator = delegate.listIterator(start);
    return new ReverseListIterator(this, forwardIterator);
  }

  @Override
  public final Object remove(int index) {
    int size = delegate.size();
    Preconditions.checkElementIndex(index, size);
    return delegate.remove(size - 1 - index);
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    // Clears through the sublist view, so the matching block of the delegate is removed.
    subList(fromIndex, toIndex).clear();
  }

  @Override
  public final Object set(int index, Object element) {
    int size = delegate.size();
    Preconditions.checkElementIndex(index, size);
    return delegate.set(size - 1 - index, element);
  }

  @Override
  public final int size() {
    return delegate.size();
  }

  /**
   * The view range [from, to) is the delegate range [size - to, size - from), reversed again. With
   * size 5, subList(1, 3) wraps delegate subList(2, 4).
   */
  @Override
  public final List subList(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
    return com.google.common.collect.Lists.reverse(delegate.subList(reverseIndex(toIndex), reverseIndex(fromIndex)));
  }
}
