/*
 * Keeps an HPACK-style dynamic header table capped at 4096 bytes, and writes prefixed integers and
 * length-prefixed literals into an okio Buffer. Entries fill the array from its end backwards,
 * with the newest just above head and the oldest at the last index.
 */
package unnamed;

import java.util.Arrays;

import okhttp3.internal.http2.Header;
import okio.Buffer;
import okio.ByteString;

public final class HpackDynamicTable {
   public final Buffer sink;
   public Header[] table = new Header[8];
   /**
    * Index of the next free slot; entries occupy head+1 through the last index.
    */
   public int head = table.length - 1;
   public int size;
   public int byteSize;

   public HpackDynamicTable(Buffer sink) {
      this.sink = sink;
   }

   public final void insertEntry(Header entry) {
      int entryBytes = entry.hpackSize;
      int overflowBytes = byteSize + entryBytes - 4096;
      // An entry larger than the whole capacity empties the table and is not stored.
      if (entryBytes > 4096) {
         Arrays.fill(table, null);
         head = table.length - 1;
         size = 0;
         byteSize = 0;
         return;
      }

      if (overflowBytes > 0) {
         int removed = 0;
         // Drops entries from the oldest end until the new entry fits, then shifts the survivors
         // up by the number removed.
         for (int i = table.length - 1; i >= head && overflowBytes > 0; --i) {
            this.byteSize -= this.table[i].hpackSize;
            overflowBytes -= this.table[i].hpackSize;
            this.size--;
            removed++;
         }
         Header[] table = this.table;
         System.arraycopy(table, this.head + 1, table, this.head + 1 + removed, this.size);
         this.head += removed;
      }

      if ((this.size + 1) > this.table.length) {
         Header[] newTable = new Header[table.length * 2];
         // Old entries go into the upper half and keep their backwards order; table.length here
         // and on the next line is still the old length.
         System.arraycopy(table, 0, newTable, table.length, table.length);
         this.head = table.length - 1;
         this.table = newTable;
      }

      table[this.head--] = entry;
      this.size++;
      byteSize += entryBytes;
   }

   public final void writeLiteral(ByteString byteString) {
      int length = byteString.size();
      writeInteger(length, 127, 0);
      sink.write(byteString);
   }

   // Prefixed integer: small values fit in the first byte, the rest follows in 7-bit groups
   public final void writeInteger(int value, int prefixMask, int bits) {
      Buffer sink = this.sink;
      if (value < prefixMask) {
         sink.writeByte(bits | value);
         return;
      }

      sink.writeByte(bits | prefixMask);

      int remainder = value - prefixMask;
      // Example: value 1337 with mask 31 writes 31, then 1306 as 0x9A and 10. The cap keeps the
      // tail to 28 bits, so it takes at most four bytes.
      if (remainder <= 268435455) {
         for (; remainder >= 128; remainder >>>= 7) {
            sink.writeByte(0x80 | remainder & 0x7f);
         }
         sink.writeByte(remainder);
         return;
      }
      Fail.illegalState("Varint would overflow reader");
   }
}
