/*
 * Reads and writes numbered fields in an Android Parcel, each stored as an int size, then an int
 * id, then the payload. writeField writes a placeholder size for each field and fills in the
 * previous field's size once the next one starts, using the offsets kept in mPositionLookup.
 * skipToField walks these headers forward from mNextRead until it finds the wanted id or reaches
 * mEnd. createChild makes a nested reader and writer over the same Parcel and caches, starting at
 * the Parcel's current position.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelVersionedParcel extends BaseVersionedParcel {
    /**
     * Id from the header read most recently; it stays -1 until skipToField reads a header.
     */
    public int mCurrentField;
    public final int mEnd;
    public int mNextRead;
    public final Parcel mParcel;
    public final String mPrefix;
    public final int mStart;
    /**
     * Maps a field id to the offset of its size placeholder, and mFieldId stays -1 until the first
     * field is written.
     */
    public final SparseIntArray mPositionLookup = new SparseIntArray();
    public int mFieldId = -1;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the Parcel from its current position to its data size, with an empty prefix and
        // fresh empty caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    @Override
    public final ParcelVersionedParcel createChild() {
        Parcel parcel = this.mParcel;
        int dataPosition = parcel.dataPosition();
        int end = this.mNextRead;
        // If nothing has been read yet, the child may run to the parent's end; otherwise it stops
        // at the next unread header.
        if (end == this.mStart) {
            end = this.mEnd;
        }
        String prefix = this.mPrefix;
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append("  ");
        return new ParcelVersionedParcel(parcel, dataPosition, end, sb.toString(), this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public final boolean skipToField(int fieldId) {
        // Each field is stored as a size, an id and the payload; jump from header to header.
        while (this.mNextRead < this.mEnd) {
            int current = this.mCurrentField;
            if (current == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings: with current 5 and fieldId 12, "5" sorts after
            // "12", so false is returned. The starting -1 sorts before any non-negative id because
            // '-' comes before the digits.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.mParcel.setDataPosition(this.mNextRead);
            int size = this.mParcel.readInt();
            this.mCurrentField = this.mParcel.readInt();
            // The size counts from the start of the header, so adding it to mNextRead lands
            // exactly on the next header.
            this.mNextRead += size;
        }
        return this.mCurrentField == fieldId;
    }

    @Override
    public final void writeField(int fieldId) {
        int previous = this.mFieldId;
        if (previous >= 0) {
            // Go back and fill in the size of the previous field.
            int start = this.mPositionLookup.get(previous);
            int dataPosition = this.mParcel.dataPosition();
            this.mParcel.setDataPosition(start);
            // The stored size includes the 8-byte header: a header at 100 with the next field
            // starting at 120 stores 20.
            this.mParcel.writeInt(dataPosition - start);
            this.mParcel.setDataPosition(dataPosition);
        }
        this.mFieldId = fieldId;
        this.mPositionLookup.put(fieldId, this.mParcel.dataPosition());
        this.mParcel.writeInt(0);
        this.mParcel.writeInt(fieldId);
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        super(readCache, writeCache, classCache);
        this.mCurrentField = -1;
        this.mParcel = parcel;
        this.mStart = start;
        this.mEnd = end;
        this.mNextRead = start;
        this.mPrefix = prefix;
    }
}
