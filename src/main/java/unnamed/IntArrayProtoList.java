package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * An IntProtoList on an int array: EMPTY is the shared frozen empty list that a repeated int field
 * holds until it is first written; mutableCopyWithCapacity gives the list that is written.
 */
public final class IntArrayProtoList extends AbstractList<Integer> implements IntProtoList, RandomAccess {
    public static final IntArrayProtoList EMPTY = new IntArrayProtoList(new int[0], 0, false);

    private int[] array;
    private int size;
    private boolean modifiable;

    public IntArrayProtoList(int[] array, int size, boolean modifiable) {
        this.array = array;
        this.size = size;
        this.modifiable = modifiable;
    }

    private void checkModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int getInt(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public int setInt(int index, int value) {
        checkModifiable();
        checkIndex(index);
        int previous = array[index];
        array[index] = value;
        return previous;
    }

    @Override
    public Integer set(int index, Integer value) {
        return setInt(index, value);
    }

    @Override
    public void addInt(int value) {
        add(size, value);
    }

    @Override
    public void add(int index, Integer value) {
        checkModifiable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, Math.max(10, size * 3 / 2 + 1));
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public Integer remove(int index) {
        checkModifiable();
        checkIndex(index);
        int value = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return value;
    }

    @Override
    public IntProtoList mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayProtoList(Arrays.copyOf(array, capacity), size, true);
    }

    @Override
    public void makeImmutable() {
        modifiable = false;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }
}
