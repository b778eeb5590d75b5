/*
 * Holds an immutable description made of a uid, a package name, an optional tag and label, a list
 * of elements, and a parent at most one level deep, and writes it to a Parcel. The constructor
 * takes a missing label or list from the parent, falling back to an empty list, and rejects null
 * elements and nested parents. equals compares every field, hashCode leaves the elements out, and
 * toString prints a compact uid/package[tag]/hash form.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Objects;

public final class ParcelableDescriptor extends SafeParcelableBase {
    /**
     * The Parcelable.Creator the framework calls to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableDescriptor> CREATOR = new ParcelCreator(15);
    public final int uid;
    public final String packageName;
    public final String sessionTag;
    public final String label;
    public final FrozenList elements;
    public final ParcelableDescriptor parent;

    static {
        android.os.Process.myUid();
        android.os.Process.myPid();
    }

    public ParcelableDescriptor(int i, String str, String str2, String str3, ArrayList arrayList, ParcelableDescriptor parcelableDescriptor) {
        AbstractCollection collection = arrayList;
        // A parent may not have a parent of its own, so chains stop at two levels; this also
        // bounds how deep equals and parceling recurse.
        if (parcelableDescriptor != null && parcelableDescriptor.parent != null) {
            Preconditions.throwIllegalArgument("Failed requirement.");
            throw null;
        }
        this.uid = i;
        this.packageName = str;
        this.sessionTag = str2;
        // Label order: own label, then the parent's, then null.
        this.label = str3 != null ? str3 : parcelableDescriptor != null ? parcelableDescriptor.label : null;
        // The elements fall back the same way: the given list, then the parent's elements, then
        // the shared empty list.
        if (arrayList == null) {
            if (parcelableDescriptor != null) {
                collection = parcelableDescriptor.elements;
            } else {
                collection = null;
            }
            if (collection == null) {
                FrozenListCursor emptyCursor = FrozenList.EMPTY_CURSOR;
                collection = ArrayFrozenList.EMPTY;
            }
        }
        FrozenListCursor emptyCursor2 = FrozenList.EMPTY_CURSOR;
        Object[] array = collection.toArray();
        int size = array.length;
        for (int i2 = 0; i2 < size; i2++) {
            if (array[i2] == null) {
                // The message is "at index " (9 characters) followed by the index, so the builder
                // is sized at the digit count plus 9; a null at index 2 gives "at index 2".
                Failures.nullPointer(StringBuilders.appendInt(new StringBuilder(String.valueOf(i2).length() + 9), "at index ", i2));
                throw null;
            }
        }
        int length = array.length;
        // An empty array maps to the shared EMPTY instance; otherwise the array is wrapped at its
        // length.
        this.elements = length == 0 ? ArrayFrozenList.EMPTY : new ArrayFrozenList(length, array);
        this.parent = parcelableDescriptor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ParcelableDescriptor) {
            ParcelableDescriptor parcelableDescriptor = (ParcelableDescriptor) obj;
            int i = parcelableDescriptor.uid;
            // Parents are compared with equals too, which recurses at most once because of the
            // constructor's rule.
            if (this.uid == i && ClientUtils.areEqualNullSafe(this.packageName, parcelableDescriptor.packageName) && ClientUtils.areEqualNullSafe(this.sessionTag, parcelableDescriptor.sessionTag) && ClientUtils.areEqualNullSafe(this.label, parcelableDescriptor.label) && ClientUtils.areEqualNullSafe(this.parent, parcelableDescriptor.parent) && this.elements.equals(parcelableDescriptor.elements)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Elements are left out of the hash; equal objects still hash alike because every field
        // that is hashed is also compared in equals.
        return Objects.hash(Integer.valueOf(this.uid), this.packageName, this.sessionTag, this.label, this.parent);
    }

    @Override
    public final String toString() {
        String str = this.packageName;
        // The capacity is the package length plus 18 plus the tag length, which leaves room for
        // the uid digits, the separators and the hex hash.
        StringBuilder sb = new StringBuilder(str.length() + 18 + (this.sessionTag != null ? this.sessionTag.length() : 0));
        sb.append(this.uid);
        sb.append("/");
        sb.append(str);
        if (this.sessionTag != null) {
            sb.append("[");
            String str2 = this.sessionTag;
            // When the tag begins with the package name, only the rest goes in brackets: uid
            // 10123, package "a.b" and tag "a.b:sync" give "10123/a.b[:sync]".
            if (TextMatching.startsWith(str2, str, false)) {
                sb.append(str2, str.length(), str2.length());
            } else {
                sb.append(str2);
            }
            sb.append("]");
        }
        if (this.label != null) {
            sb.append("/");
            // Only the hex hashCode of the label is printed, never its text.
            sb.append(Integer.toHexString(this.label.hashCode()));
        }
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header begun here is closed by finishObjectHeader after the last field; each field
        // goes under its own numeric id, and the parent is written recursively.
        int header = ViewStyler.beginObjectHeader(parcel, 20293);
        // Field 1 gets a header announcing 4 bytes, followed by the raw int.
        ViewStyler.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.uid);
        ViewStyler.writeString(parcel, 3, this.packageName);
        ViewStyler.writeString(parcel, 4, this.sessionTag);
        ViewStyler.writeString(parcel, 6, this.label);
        ViewStyler.writeParcelable(parcel, 7, this.parent, i);
        ViewStyler.writeList(parcel, 8, this.elements);
        ViewStyler.finishObjectHeader(parcel, header);
    }
}
