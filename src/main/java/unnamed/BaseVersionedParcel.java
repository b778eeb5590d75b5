package unnamed;

import androidx.collection.ArrayMap;

/**
 * Base of the versioned parcels: field-by-field reading and writing, with the method and class
 * caches shared between a parcel and its children.
 */
public abstract class BaseVersionedParcel {
    public final ArrayMap readCache;
    public final ArrayMap writeCache;
    public final ArrayMap classCache;

    public BaseVersionedParcel(ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    /**
     * A parcel over the rest of the current field, sharing this parcel's caches.
     */
    public abstract BaseVersionedParcel createChild();

    /**
     * Moves to the field with this id; false when the parcel does not hold it.
     */
    public abstract boolean skipToField(int fieldId);

    /**
     * Starts writing the field with this id.
     */
    public abstract void writeField(int fieldId);
}
