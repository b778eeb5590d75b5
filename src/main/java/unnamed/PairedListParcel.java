/*
 * A Parcelable holding a string list and a list of ParcelEntry items, which are read and written
 * in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PairedListParcel implements Parcelable {
    public static final Parcelable.Creator<PairedListParcel> CREATOR = new ParcelableCreators(4);
    public final ArrayList stringList;
    public final ArrayList typedList;

    public PairedListParcel(Parcel parcel) {
        // The reads must stay in the order writeToParcel uses, strings first and then typed
        // entries, or the parcel is misread.
        this.stringList = parcel.createStringArrayList();
        this.typedList = parcel.createTypedArrayList(ParcelEntry.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.stringList);
        parcel.writeTypedList(this.typedList);
    }
}
