/*
 * Exposes a whole byte array as a byte string, answering size, hashing, copying, output and byte
 * access straight from that array. Substrings share the array through BoundedByteString rather
 * than copying it. Equality compares raw bytes directly when the other side is an ArrayByteString
 * or BoundedByteString, and defers every other kind to that object's own equalsOther.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ArrayByteString extends ByteStringBase {
   public final byte[] bytes;

   public ArrayByteString(byte[] bytes) {
      this.bytes = bytes;
      // Dereferencing the argument makes a null array fail here with a NullPointerException
      // instead of at a later use.
      bytes.getClass();
   }

   @Override
   public final int partialHash(int h, int length) {
      // Hashing always starts at offset 0 of the backing array and covers the first length bytes.
      return ByteHashing.partialHash(h, this.bytes, 0, length);
   }

   @Override
   public final int size() {
      return this.bytes.length;
   }

   @Override
   public final ByteStringBase substring(int beginIndex, int endIndex) {
      byte[] bytes = this.bytes;
      int length = checkRange(beginIndex, endIndex, bytes.length);
      // An empty range returns the shared EMPTY instance; otherwise the new string views the same
      // array at beginIndex, so substring(2, 5) on eight bytes is a three-byte window with no
      // copy.
      return length == 0 ? ByteStringCore.EMPTY : new BoundedByteString(bytes, beginIndex, length);
   }

   @Override
   public final void copyTo(int numberToCopy, byte[] target) {
      System.arraycopy(this.bytes, 0, target, 0, numberToCopy);
   }

   @Override
   public final boolean equalsOther(ByteStringCore other) {
      if (other instanceof ArrayByteString) {
         // Two whole-array strings are equal only when both arrays have the same length and
         // contents.
         return Arrays.equals(this.bytes, ((ArrayByteString)other).bytes);
      } else if (other instanceof BoundedByteString) {
         BoundedByteString bounded = (BoundedByteString)other;
         int otherLength = bounded.bytesLength;
         int length = this.bytes.length;
         if (length <= otherLength) {
            if (length > otherLength) {
               StringBuilder message = new StringBuilder("Ran off end of other: 0, ");
               message.append(length);
               message.append(", ");
               message.append(otherLength);
               throw new IllegalArgumentException(message.toString());
            } else {
               byte[] bytes = this.bytes;
               byte[] otherBytes = bounded.bytes;
               if (other instanceof ArrayByteString) {
                  return rangeEquals(bytes, 0, ((ArrayByteString)other).bytes, 0, length);
               } else {
                  // For a bounded string, this array is compared against the other's window
                  // starting at bytesOffset for this string's length.
                  return other instanceof BoundedByteString ? rangeEquals(bytes, 0, otherBytes, bounded.bytesOffset, length) : other.substring(0, length).equals(this.substring(0, length));
               }
            }
         } else {
            StringBuilder message = new StringBuilder("Length too large: ");
            message.append(length);
            message.append(length);
            throw new IllegalArgumentException(message.toString());
         }
      } else {
         // Any other kind of string decides equality itself, with this string passed as its other
         // side.
         return other.equalsOther(this);
      }
   }

   @Override
   public final void writeTo(ByteOutput output) throws IOException {
      output.c(0, this.bytes.length, this.bytes);
   }

   @Override
   public final byte byteAt(int index) {
      return this.bytes[index];
   }
}
