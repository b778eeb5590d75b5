/*
 * Walks a list, array, collection or wrapped iterator with one cursor, handing out items in order
 * until a count fixed at construction is reached. The kind field picks the branch taken in
 * hasNext, next and remove. The three indexed sources are read by item(position) before the cursor
 * advances. The wrapped iterator is capped at size items and also ends when it runs out on its
 * own.
 */
package unnamed;

import java.util.Iterator;

// kind selects the backing source: 0 list, 1 array, 2 bounded iterator, 3 collection
public final class IndexedIterator implements Iterator {
    public final int kind;
    public final int size;
    public final Object source;
    /**
     * Count of items already returned; it starts at 0 for every kind, and the iterator form relies
     * on the field default for that.
     */
    public int position;

    public IndexedIterator(ItemList list) {
        this.kind = 0;
        this.source = list;
        this.position = 0;
        // The size is read once, so later changes to the source's count do not change where
        // iteration stops.
        this.size = list.size();
    }

    public IndexedIterator(ItemArray array) {
        this.kind = 1;
        this.source = array;
        this.position = 0;
        this.size = array.size();
    }

    /**
     * Caps a possibly longer iterator: with size 3 over five elements, hasNext turns false after
     * the third next.
     */
    public IndexedIterator(int size, Iterator iterator) {
        this.kind = 2;
        this.size = size;
        this.source = iterator;
    }

    public IndexedIterator(ItemCollection collection) {
        this.kind = 3;
        this.source = collection;
        this.position = 0;
        this.size = collection.count();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < this.size;
            case 1:
                return this.position < this.size;
            case 2:
                boolean z = this.position < this.size;
                Iterator it = (Iterator) this.source;
                return z && it.hasNext();
            default:
                return this.position < this.size;
        }
    }

    @Override
    public final Object next() {
        Object h;
        int i = this.size;
        switch (this.kind) {
            case 0:
                int i2 = this.position;
                if (i2 < i) {
                    this.position = i2 + 1;
                    h = ((ItemList) this.source).item(i2);
                } else {
                    Fail.noSuchElement();
                    h = null;
                }
                return h;
            case 1:
                int i3 = this.position;
                if (i3 < i) {
                    this.position = i3 + 1;
                    h = ((ItemArray) this.source).item(i3);
                } else {
                    Fail.noSuchElement();
                    h = null;
                }
                return h;
            case 2:
                // Uses hasNext rather than the count alone, so an exhausted wrapped iterator goes
                // to Fail.noSuchElement instead of being asked for another element.
                if (hasNext()) {
                    this.position++;
                    h = ((Iterator) this.source).next();
                } else {
                    Fail.noSuchElement();
                    h = null;
                }
                return h;
            default:
                int i4 = this.position;
                if (i4 < i) {
                    this.position = i4 + 1;
                    h = ((ItemCollection) this.source).item(i4);
                } else {
                    Fail.noSuchElement();
                    h = null;
                }
                return h;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            // Only the wrapped-iterator kind supports removal, and it passes straight to the
            // source; position is not stepped back, so the cap still counts the removed item.
            case 2:
                ((Iterator) this.source).remove();
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
