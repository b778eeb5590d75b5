/*
 * Carries an activity's request code, result code and returned Intent, and writes them into a
 * Parcel as a safe-parcel section with numbered fields.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ActivityResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator(19);
    public final int resultCode;
    public final int requestCode;
    public final Intent data;

    /**
     * Arguments come in request, result, intent order, so the first int becomes requestCode and
     * the second becomes resultCode.
     */
    public ActivityResult(int i, int i2, Intent intent) {
        this.requestCode = i;
        this.resultCode = i2;
        this.data = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here is handed to endParcelSection at the end to close the
        // section.
        int writeSectionStart = ViewStyler.writeSectionStart(parcel, 20293);
        ViewStyler.writeHeaderPair(parcel, 1, 4);
        parcel.writeInt(this.requestCode);
        ViewStyler.writeHeaderPair(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        ViewStyler.writeParcelableField(parcel, 3, this.data, i);
        ViewStyler.endParcelSection(parcel, writeSectionStart);
    }
}
