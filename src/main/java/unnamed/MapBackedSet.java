/*
 * Set whose elements are the keys of a BackingMap. Size, lookup, add, remove and clear all go
 * straight to the map. Bulk mutations call ensureMutable on the map before the base class loops
 * over the collection. EMPTY_SET is built on the shared BackingMap.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends AbstractSetBase implements Serializable {
    public final BackingMap map;
    public static final MapBackedSet EMPTY_SET;

    static {
        EMPTY_SET = new MapBackedSet(BackingMap.EMPTY);
    }

    public MapBackedSet() {
        this(new BackingMap());
    }

    public MapBackedSet(BackingMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new BackingMapIterator(this.map, 1);
    }

    @Override
    public int getSize() {
        return this.map.count;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public boolean add(Object element) {
        // add reports true only when insert returns a non-negative result.
        return this.map.insert(element) >= 0;
    }

    @Override
    public boolean remove(Object element) {
        BackingMap backing = this.map;
        // ensureMutable runs before the lookup, so it is reached even when the element is absent.
        backing.ensureMutable();
        int pos = backing.indexOf(element);
        // A negative index means the element is absent, so the map is left unchanged and false is
        // returned.
        if (pos < 0) {
            return false;
        }
        backing.removeAt(pos);
        return true;
    }

    @Override
    public boolean addAll(Collection collection) {
        this.map.ensureMutable();
        // Because the check runs before the base class loop, it happens even for an empty
        // collection.
        return super.addAll(collection);
    }

    @Override
    public boolean removeAll(Collection collection) {
        this.map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        this.map.ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public void clear() {
        this.map.clear();
    }
}
