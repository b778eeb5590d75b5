/*
 * Parcelable holding two flags and three ints, written as five int fields numbered 1 to 5 between
 * ViewStyler's begin and finish calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcel extends i1 {
   public static final Parcelable.Creator<FlagsParcel> CREATOR = new ParcelCreator(3);
   public final boolean active;
   public final int level;
   public final boolean primary;
   public final int width;
   public final int height;

   /**
    * Argument order differs from the parcel's field order: primary comes last here but is field 3
    * when written.
    */
   public FlagsParcel(boolean active, int level, int width, int height, boolean primary) {
      this.level = level;
      this.active = active;
      this.primary = primary;
      this.width = width;
      this.height = height;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Field numbers and order must match what CREATOR reads: 1 level, 2 active, 3 primary, 4
      // width, 5 height. Booleans are written as 1 or 0.
      int header = ViewStyler.beginObject(parcel, 20293);
      ViewStyler.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.level);
      ViewStyler.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.active ? 1 : 0);
      ViewStyler.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.primary ? 1 : 0);
      ViewStyler.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.width);
      ViewStyler.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.height);
      ViewStyler.finishObject(parcel, header);
   }
}
