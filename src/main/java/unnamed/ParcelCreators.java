package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable creators of the app's parcelled values; kind picks which one (15: VpnConfig). */
public final class ParcelCreators implements Parcelable.Creator {
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 15:
                // Reads in VpnConfig.writeToParcel's order; a nullable Integer is a presence flag then the value.
                return new VpnConfig(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt() != 0, in.readString(), in.readInt(), in.createStringArrayList(), in.createStringArrayList(), in.readString(), in.readString());
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 15:
                return new VpnConfig[size];
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
