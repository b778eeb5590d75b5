/*
 * Wraps a raw ArrayList together with its owner; iteration, count and indexed access all read that
 * one list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemCollection implements Iterable {

    public final ArrayList items;
    public final ItemOwner owner;

    public ItemCollection(ItemOwner owner) {
        this.owner = owner;
        this.items = new ArrayList();
    }

    @Override
    public final Iterator iterator() {
        return items.iterator();
    }

    public final int count() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside zero to count() minus one.
     */
    public final Object item(int index) {
        return items.get(index);
    }
}
