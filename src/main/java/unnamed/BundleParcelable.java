/*
 * Wraps a Bundle as a Parcelable whose writeToParcel writes a header, the bundle as field 2, then
 * closes the header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(12);
    public final Bundle extras;
    public LockToken lock;

    public BundleParcelable(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ViewStyler.beginHeader(parcel, 20293);
        ViewStyler.writeBundle(parcel, 2, this.extras);
        // finishHeader is given the value beginHeader returned, so the two calls must bracket
        // every field written.
        ViewStyler.finishHeader(parcel, header);
    }
}
