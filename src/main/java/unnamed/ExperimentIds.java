/*
 * Holds two byte arrays, a clear blob and an encrypted blob, with equality, hashing and a string
 * form based on array contents. Two instances built from arrays with the same bytes are equal and
 * hash alike, even when the arrays are distinct objects.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends ExperimentIdsBase {
   public final byte[] clearBlob;
   public final byte[] encryptedBlob;

   public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
      this.clearBlob = clearBlob;
      this.encryptedBlob = encryptedBlob;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ExperimentIdsBase) {
         ExperimentIdsBase base = (ExperimentIdsBase)other;
         boolean isSameType = base instanceof ExperimentIds;
         byte[] otherBlob;
         if (isSameType) {
            otherBlob = ((ExperimentIds)base).clearBlob;
         } else {
            otherBlob = ((ExperimentIds)base).clearBlob;
         }

         // Both blobs must match byte for byte. Arrays.equals also treats two null arrays as
         // equal.
         if (Arrays.equals(this.clearBlob, otherBlob)) {
            if (isSameType) {
               otherBlob = ((ExperimentIds)base).encryptedBlob;
            } else {
               otherBlob = ((ExperimentIds)base).encryptedBlob;
            }

            if (Arrays.equals(this.encryptedBlob, otherBlob)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The clear blob's hash is mixed with 1000003 first, and the encrypted blob's hash is XORed
      // in last, so the order of the fields affects the result.
      return (Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003 ^ Arrays.hashCode(this.encryptedBlob);
   }

   @Override
   public final String toString() {
      // Arrays.toString prints each byte as a signed decimal, or "null" for a null array.
      String clear = Arrays.toString(this.clearBlob);
      String encrypted = Arrays.toString(this.encryptedBlob);
      StringBuilder builder = new StringBuilder("ExperimentIds{clearBlob=");
      builder.append(clear);
      builder.append(", encryptedBlob=");
      builder.append(encrypted);
      builder.append("}");
      return builder.toString();
   }
}
