package unnamed;

import java.util.AbstractList;

/**
 * Read-only list whose elements lie in a window of a backing array.
 */
public abstract class ImmutableCollection extends AbstractList {

    public abstract Object[] getElements();

    /**
     * Index in getElements() of the first element.
     */
    public abstract int getOffset();

    /**
     * Index in getElements() just past the last element.
     */
    public abstract int getLength();

    /**
     * Copies the elements to the start of dst; returns how many were copied.
     */
    public abstract int copyInto(Object[] dst);
}
