/*
 * Converts a list of OkHttp headers into a flat array of alternating name and value byte arrays.
 * Values whose names BinaryHeaderCheck matches against its marker are base64-decoded with Guava.
 */
package unnamed;

import com.google.common.io.BaseEncoding;

import okhttp3.internal.http2.Header;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class HeaderEncoder {
   static {
      Logger.getLogger(HeaderEncoder.class.getName());
   }

   /**
    * Slot 2i holds the name and slot 2i+1 the value of the i-th header, so three headers fill six
    * slots; an empty list yields an empty array.
    */
   public static byte[][] encodePairs(ArrayList entries) {
      int length = entries.size() * 2;
      byte[][] pairs = new byte[length][];
      int size = entries.size();
      int slot = 0;
      int position = 0;

      while (position < size) {
         Object item = entries.get(position);
         position++;
         Header entry = (Header) item;
         int valueSlot = slot + 1;
         pairs[slot] = entry.name.toByteArray();
         slot += 2;
         pairs[valueSlot] = entry.value.toByteArray();
      }

      byte[] marker = BinaryHeaderCheck.marker;

      for (int keyIndex = 0; keyIndex < length; keyIndex += 2) {
         byte[] key = pairs[keyIndex];
         int valueIndex = keyIndex + 1;
         byte[] value = pairs[valueIndex];
         if (BinaryHeaderCheck.matches(key, marker)) {
            for (int i = 0; i < value.length; i++) {
               // a comma in a matching value: split every matching value into separate entries
               if (value[i] == 44) {
                  // From here the result is rebuilt. Pairs before keyIndex are copied as they are,
                  // already decoded, and the loop resumes at the current pair so that it is split
                  // too.
                  ArrayList result = new ArrayList<>(length + 10);

                  for (int j = 0; j < keyIndex; j++) {
                     result.add(pairs[j]);
                  }

                  for (; keyIndex < length; keyIndex += 2) {
                     byte[] currentKey = pairs[keyIndex];
                     byte[] currentValue = pairs[keyIndex + 1];
                     if (!BinaryHeaderCheck.matches(currentKey, marker)) {
                        result.add(currentKey);
                        result.add(currentValue);
                     } else {
                        // Each comma-separated segment becomes its own pair with the same name, so
                        // a value a,b yields two pairs. An empty segment, such as one after a
                        // trailing comma, decodes to an empty array.
                        int start = 0;
                        for (int end = 0; end <= currentValue.length; end++) {
                           if (end == currentValue.length || currentValue[end] == 44) {
                              byte[] splitvalue = BaseEncoding.base64().decode(new String(currentValue, start, end - start, StandardCharsets.US_ASCII));
                              result.add(currentKey);
                              result.add(splitvalue);
                              start = end + 1;
                           }
                        }
                     }
                  }

                  return (byte[][]) result.toArray(new byte[0][]);
               }
            }

            // Without a comma the value is decoded in place; text that is not valid base64 makes
            // decode throw IllegalArgumentException.
            pairs[valueIndex] = BaseEncoding.base64().decode(new String(value, StandardCharsets.US_ASCII));
         }
      }

      return pairs;
   }
}
