/*
 * Holds four final strings (id, name, url, type) and lets them travel through an Android Parcel.
 * Equality, hashing, the text form and the parcel layout each use all four fields, and the three
 * getters expose name, url and id under other names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VpnEndpoint implements Parcelable {

    /**
     * Reading back is left to IndexedCreator, which must take the strings from the parcel in the
     * order writeToParcel puts them there.
     */
    public static final Parcelable.Creator<VpnEndpoint> CREATOR = new IndexedCreator(16);

    public final String id;
    public final String name;
    public final String url;
    public final String type;

    public VpnEndpoint(String id, String name, String url, String type) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.type = type;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnEndpoint)) {
            return false;
        }
        VpnEndpoint vpnEndpoint = (VpnEndpoint) obj;
        // Two endpoints are equal only when each of the four fields matches, with null fields
        // compared null-safely.
        return ClientUtils.areEqualNullSafe(this.id, vpnEndpoint.id) && ClientUtils.areEqualNullSafe(this.name, vpnEndpoint.name) && ClientUtils.areEqualNullSafe(this.url, vpnEndpoint.url) && ClientUtils.areEqualNullSafe(this.type, vpnEndpoint.type);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id hash times 31, folds in name and url through
        // HashUtil.addHash, then adds the type hash. A null id or type counts as 0.
        return (this.type == null ? 0 : this.type.hashCode()) + HashUtil.addHash(HashUtil.addHash((this.id == null ? 0 : this.id.hashCode()) * 31, 31, this.name), 31, this.url);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String url = this.url;
        String type = this.type;
        // The builder already holds the text up to ", url=", so only url, type and the closing
        // bracket are appended after it.
        StringBuilder sb = ExceptionFactory.concatBuilder("VpnEndpoint(id=", id, ", name=", name, ", url=");
        sb.append(url);
        sb.append(", type=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Parcel strings are read back in write order, so this order (id, name, url, type) is
        // fixed for any reader.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.url);
        parcel.writeString(this.type);
    }

    /** The host name this endpoint stands in for (its name), as the tunnel's resolver reads it. */
    public final String getHost() {
        return this.name;
    }

    /** The address the host name resolves to (its url). */
    public final String getAddress() {
        return this.url;
    }

    /** The endpoint's tag (its id). */
    public final String getTag() {
        return this.id;
    }
}
