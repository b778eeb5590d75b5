/*
 * Array-backed object list in which array can be longer than size, with the slots from size onward
 * as spare capacity. Every mutator calls ensureMutable first, then updates the backing array and
 * increments modCount, and growth goes through LongFormat.growCapacity. EMPTY_LIST shares the
 * zero-length EMPTY_ARRAY and is constructed with mutable set to false, while copyWithCapacity
 * returns a new instance constructed with it true.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends FreezableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    public Object[] array;
    public int size;

    public ObjectArrayList(Object[] array, int size, boolean mutable) {
        super(mutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // i may equal size, which appends at the end.
        if (i < 0 || i > this.size) {
            ErrorThrower.indexOutOfBounds(Diagnostics.formatMessage(this.size, i, (byte) 13, "Index:", ", Size:"));
            return;
        }
        int next = i + 1;
        Object[] elements = this.array;
        int length = elements.length;
        int count = this.size;
        if (count < length) {
            // With spare room the tail shifts right in place; for example, size 3 with an insert
            // at 1 moves elements 1 and 2 into slots 2 and 3.
            System.arraycopy(elements, i, elements, next, count - i);
        } else {
            Object[] grown = new Object[LongFormat.growCapacity(length, 3, 2, 1, 10)];
            // When the array is full, the copy into the larger array is done in two pieces so that
            // slot i is left open.
            System.arraycopy(this.array, 0, grown, 0, i);
            System.arraycopy(this.array, i, grown, next, this.size - i);
            this.array = grown;
        }
        this.array[i] = obj;
        this.size++;
        this.modCount++;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            ErrorThrower.indexOutOfBounds(Diagnostics.formatMessage(this.size, i, (byte) 13, "Index:", ", Size:"));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        if (!(obj instanceof RandomAccess)) {
            // Lists without RandomAccess fall back to the superclass equals.
            return super.equals(obj);
        }
        List list = (List) obj;
        int count = this.size;
        if (count != list.size()) {
            return false;
        }
        // Two ObjectArrayLists compare their backing arrays directly, skipping get and its index
        // check.
        if (obj instanceof ObjectArrayList) {
            ObjectArrayList other = (ObjectArrayList) obj;
            for (int index = 0; index < count; index++) {
                // Elements are compared with this list's element equals, so each element here must
                // be non-null.
                if (!this.array[index].equals(other.array[index])) {
                    return false;
                }
            }
            return true;
        }
        for (int index = 0; index < count; index++) {
            if (!this.array[index].equals(list.get(index))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    // Only copies whose capacity can hold every current element are allowed.
    @Override
    public final ProtoList copyWithCapacity(int i) {
        if (i >= this.size) {
            // Arrays.copyOf pads with null; for example, size 2 and capacity 5 yield two elements
            // and three null slots, while capacity 0 reuses EMPTY_ARRAY.
            Object[] elements = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, i);
            return new ObjectArrayList(elements, this.size, true);
        }
        Failures.invalidArgument();
        return null;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int index = 0; index < this.size; index++) {
            // Uses the same 31-based formula as List.hashCode, so equal lists of non-null elements
            // hash alike across implementations.
            hash = (hash * 31) + this.array[index].hashCode();
        }
        return hash;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] elements = this.array;
        Object removed = elements[i];
        int count = this.size;
        // Removing the last element needs no shift; for example, size 4 and index 1 move two
        // elements left.
        if (i < count - 1) {
            System.arraycopy(elements, i + 1, elements, i, (count - i) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] elements = this.array;
        Object previous = elements[i];
        elements[i] = obj;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int count = this.size;
        Object[] elements = this.array;
        if (count == elements.length) {
            this.array = Arrays.copyOf(elements, LongFormat.growCapacity(elements.length, 3, 2, 1, 10));
        }
        Object[] target = this.array;
        // position is read after any growth, when array has room at index size.
        int position = this.size;
        this.size = position + 1;
        target[position] = obj;
        this.modCount++;
        return true;
    }
}
