/*
 * Immutable parcelable record of a named event with its values, origin and start and end times.
 * Writing to a Parcel and creating instances from one both go through EventParamsCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventParams extends AbstractSafeParcelable {
    public final String name;
    public final EventValues params;
    public final String origin;
    public final long startTime;
    public final long endTime;
    public static final Parcelable.Creator<EventParams> CREATOR = new EventParamsCreator(9);

    public EventParams(String name, EventValues events, String origin, long startTime, long endTime) {
        this.name = name;
        this.params = events;
        this.origin = origin;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Copies name, params and origin from first, which must be non-null, and replaces both times.
     */
    public EventParams(EventParams first, long startTime, long endTime) {
        MapUtil.requireNonNull(first);
        this.name = first.name;
        this.params = first.params;
        this.origin = first.origin;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        String paramsText = String.valueOf(this.params);
        String origin = this.origin;
        // String.valueOf makes a null origin or name count as the four characters of "null",
        // matching what gets appended.
        int originLen = String.valueOf(origin).length();
        String name = this.name;
        int nameLen = String.valueOf(name).length();
        int textLen = paramsText.length();
        // The constants cover the fixed labels: "origin=" plus ",name=" is 13 characters and
        // ",params=" is 8, so the builder doesn't need to grow. The times are not printed.
        StringBuilder builder = new StringBuilder(originLen + 13 + nameLen + 8 + textLen);
        TextBuilder.appendPairs(builder, "origin=", origin, ",name=", name);
        return TextBuilder.appendToString(builder, ",params=", paramsText);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        EventParamsCreator.writeFields(this, dest, flags);
    }
}
