/*
 * Hash-ordered set that keeps element hash codes and elements in two parallel arrays. It uses
 * HashIndex.indexOf to find an element, or, as a negative value, the slot where the element would
 * go. add and addAll open a gap at that slot and grow the arrays; remove, removeAll and retainAll
 * go through removeAt, which closes the gap and may shrink the arrays. Each mutation reads size
 * first and throws ConcurrentModificationException if size changed meanwhile. null is a valid
 * element with hash 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set, MutableSetMarker {
    /**
     * Count of live entries; slots from size up to the array length are spare capacity.
     */
    public int size;
    /**
     * hashes[i] is the hashCode of values[i], or 0 for null, and hashCode() sums the first size of
     * these.
     */
    public int[] hashes;
    public Object[] values;

    /**
     * A capacity of zero or less shares the empty arrays, so the first add allocates 4 slots.
     */
    public ArraySet(int capacity) {
        this.hashes = ProtocolUtils.EMPTY_INTS;
        this.values = ProtocolUtils.EMPTY_OBJECTS;
        if (capacity > 0) {
            this.hashes = new int[capacity];
            this.values = new Object[capacity];
        }
    }

    /**
     * Removes the entry at index and returns it; index must be below size.
     */
    public final Object removeAt(int index) {
        int oldSize = size;
        Object[] oldValues = values;
        Object removed = oldValues[index];
        // Removing the only entry releases both arrays through clear.
        if (oldSize <= 1) {
            clear();
            return removed;
        }
        int newSize = oldSize - 1;
        int[] oldHashes = hashes;
        // Arrays of 8 or fewer slots, or at least a third full, are compacted in place; for
        // example, length 60 with 19 entries falls below 20 and goes to the shrink branch.
        if (oldHashes.length <= 8 || oldSize >= oldHashes.length / 3) {
            // Shifts the entries after index down one to close the gap; removing the final entry
            // needs no shift.
            if (index < newSize) {
                int next = index + 1;
                ArrayUtils2.copyIntRange(index, oldHashes, next, oldSize, hashes);
                Object[] currentValues = this.values;
                ArrayUtils2.copyObjectRange(index, next, oldSize, currentValues, values);
            }
            // Nulls the vacated last slot so the removed reference is not retained.
            this.values[newSize] = null;
        } else {
            // Shrink the backing arrays when they are mostly empty
            int newArrSize = oldSize > 8 ? oldSize + (oldSize >> 1) : 8;
            // The new length is 1.5 times the old count, at least 8, so newSize entries always
            // fit; for example, 19 entries give 19 + 9 = 28 slots.
            int[] newHashes = new int[newArrSize];
            this.hashes = newHashes;
            this.values = new Object[newArrSize];
            // Copies the prefix before index, then the suffix after it, skipping the removed
            // entry.
            if (index > 0) {
                System.arraycopy(oldHashes, 0, newHashes, 0, index);
                ArrayUtils2.copyObjectRangeWithDefaults(0, index, 6, oldValues, this.values);
            }
            if (index < newSize) {
                int next = index + 1;
                int[] destHashes = this.hashes;
                ArrayUtils2.copyIntRange(index, oldHashes, next, oldSize, destHashes);
                Object[] destValues = this.values;
                ArrayUtils2.copyObjectRange(index, next, oldSize, oldValues, destValues);
            }
        }
        // Detects a size change made while the arrays were being rebuilt.
        if (oldSize != this.size) {
            throw new ConcurrentModificationException();
        }
        this.size = newSize;
        return removed;
    }

    /**
     * Returns false if an equal element is already present; otherwise inserts at the slot indexOf
     * reports, keeping both arrays in the order it searches.
     */
    @Override
    public final boolean add(Object obj) {
        int i = this.size;
        int e;
        int hashCode;
        if (obj == null) {
            hashCode = 0;
            int index = HashIndex.indexOf(this, null, 0);
            if (index >= 0) {
                return false;
            }
            e = index;
        } else {
            hashCode = obj.hashCode();
            int index = HashIndex.indexOf(this, obj, hashCode);
            if (index >= 0) {
                return false;
            }
            e = index;
        }
        // indexOf returns a negative value when the element is absent; its complement is the
        // insertion slot, so -3 gives slot 2.
        int index = ~e;
        int[] hashes2 = this.hashes;
        // Full arrays grow from 0 to 4, then to 8, then by half: 8 to 12, 12 to 18.
        if (i >= hashes2.length) {
            int x;
            if (i >= 8) {
                x = i + (i >> 1);
            } else {
                x = i < 4 ? 4 : 8;
            }
            Object[] originalValues = this.values;
            this.hashes = new int[x];
            this.values = new Object[x];
            if (i != this.size) {
                throw new ConcurrentModificationException();
            }
            if (this.hashes.length != 0) {
                int[] newHashes = this.hashes;
                System.arraycopy(hashes2, 0, newHashes, 0, hashes2.length);
                Object[] values = this.values;
                ArrayUtils2.copyObjectRangeWithDefaults(0, originalValues.length, 6, originalValues, values);
            }
        }
        // Shifts entries from index onward up one slot to open the gap for the new element.
        if (index < i) {
            int[] start = this.hashes;
            ArrayUtils2.copyIntRange(index + 1, start, index, i, start);
            Object[] oos = this.values;
            ArrayUtils2.copyObjectRange(index + 1, index, i, oos, oos);
        }
        int currentSize = this.size;
        // Writes only if size is unchanged and the slot lies inside the array.
        if (i == currentSize && index < this.hashes.length) {
            this.hashes[index] = hashCode;
            this.values[index] = obj;
            this.size = currentSize + 1;
            return true;
        }
        throw new ConcurrentModificationException();
    }

    /**
     * Pre-sizes the arrays once to hold every incoming element, then adds them one by one,
     * returning true if any add changed the set. Duplicates leave the extra capacity unused.
     */
    @Override
    public final boolean addAll(Collection collection) {
        int size = this.size;
        int nextSize = collection.size() + size;
        int currentSize = size;
        int[] hashes2 = this.hashes;
        if (hashes2.length < nextSize) {
            Object[] oldValues = this.values;
            this.hashes = new int[nextSize];
            this.values = new Object[nextSize];
            if (currentSize > 0) {
                int[] newHashes = this.hashes;
                System.arraycopy(hashes2, 0, newHashes, 0, currentSize);
                Object[] values = this.values;
                ArrayUtils2.copyObjectRangeWithDefaults(0, this.size, 6, oldValues, values);
            }
        }
        if (this.size != currentSize) {
            throw new ConcurrentModificationException();
        }
        boolean result = false;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            result = add(next) | result;
        }
        return result;
    }

    @Override
    public final void clear() {
        // An already empty set keeps its arrays, so capacity from the constructor survives clear.
        int oldSize = this.size;
        if (oldSize != 0) {
            this.hashes = ProtocolUtils.EMPTY_INTS;
            this.values = ProtocolUtils.EMPTY_OBJECTS;
            oldSize = 0;
            this.size = 0;
        }
        if (oldSize != 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        // null is looked up with hash 0, the same hash add stores for it.
        int index = obj == null ? HashIndex.indexOf(this, null, 0) : HashIndex.indexOf(this, obj, obj.hashCode());
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!contains(next)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equal to any Set of the same size that contains every element of this one;
     * ClassCastException or NullPointerException from the other set's contains counts as unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof Set) {
            if (this.size != ((Set) obj).size()) {
                return false;
            }
            try {
                int currentSize = this.size;
                for (int i = 0; i < currentSize; i++) {
                    Object el = this.values[i];
                    if (!((Set) obj).contains(el)) {
                        return false;
                    }
                }
                return true;
            } catch (ClassCastException e) {
                return false;
            } catch (NullPointerException e2) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Summing the stored hashes matches the Set rule of summing element hash codes, with null
     * counted as 0.
     */
    @Override
    public final int hashCode() {
        int[] hashArray = this.hashes;
        int hash = 0;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            hash += hashArray[i];
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ValueIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        int index = obj == null ? HashIndex.indexOf(this, null, 0) : HashIndex.indexOf(this, obj, obj.hashCode());
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    /**
     * Removes each element of the collection at most once; returns true if at least one was
     * present.
     */
    @Override
    public final boolean removeAll(Collection collection) {
        Iterator it = collection.iterator();
        boolean result = false;
        while (it.hasNext()) {
            Object next = it.next();
            if (remove(next)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Iterates from the last index down: removeAt only shifts entries above i, which were
        // already checked, so none are skipped.
        int i = this.size - 1;
        boolean result = false;
        while (-1 < i) {
            if (!(collection.contains(this.values[i]))) {
                removeAt(i);
                result = true;
            }
            i += -1;
        }
        return result;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Object[] result;
        int currentSize = this.size;
        // An array that is too small is replaced by a new one of the same component type, sized to
        // the set.
        if (array.length < currentSize) {
            Class cls = array.getClass();
            result = (Object[]) Array.newInstance(cls.getComponentType(), currentSize);
        } else {
            result = array;
        }
        int len = array.length;
        // A larger array gets null right after the last element, as Collection.toArray specifies.
        if (len > currentSize) {
            result[currentSize] = null;
        }
        Object[] source = this.values;
        ArrayUtils2.copyObjectRange(0, 0, this.size, source, result);
        return result;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // The initial buffer allows about 14 characters per element.
        StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object el = this.values[index];
            // A set that contains itself prints a marker instead of recursing into its own
            // toString.
            if (el != this) {
                sb.append(el);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns a new array exactly size long, not the backing array.
     */
    @Override
    public final Object[] toArray() {
        Object[] source = this.values;
        int currentSize = this.size;
        AbstractCodec.checkCopyRange(currentSize, source.length);
        return Arrays.copyOfRange(source, 0, currentSize);
    }
}
