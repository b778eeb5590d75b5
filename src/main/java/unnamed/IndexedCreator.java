package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable creators of the app's parcelled values by kind (16: VpnEndpoint). */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 16:
                // VpnEndpoint.writeToParcel's order: id, name, url, type.
                return new VpnEndpoint(in.readString(), in.readString(), in.readString(), in.readString());
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 16:
                return new VpnEndpoint[size];
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
