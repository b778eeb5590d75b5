/*
 * Exposes an array as a read-only-style list; get reads the stored array directly, so later writes
 * to that array show through.
 */
package unnamed;

public final class ArrayBackedList extends BaseList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);
    public final Object[] elements;

    public ArrayBackedList(Object[] objArr) {
        super(objArr.length, 0);
        this.elements = objArr;
    }

    @Override
    public final Object get(int i) {
        return this.elements[i];
    }
}
