/*
 * Reads an entire InputStream into one byte array. readAllBytes fills a queue of chunks whose
 * sizes grow as data keeps arriving, and it counts the total bytes read. At end of input it hands
 * the queue and that total to drainToArray, which joins the chunks into an array of exactly that
 * length. The static block only constructs a NullOutputStream and keeps no reference to it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        new NullOutputStream();
    }

    /**
     * An empty queue gives an empty array. If the first chunk already has exactly i bytes, it is
     * returned as is. Otherwise bytes from later chunks are copied in until i is reached. Example:
     * with i = 300 and chunks of 128 and 512 bytes, the result copies the 128 bytes, pads to 300,
     * then takes 172 bytes from the second chunk at offset 128.
     */
    public static byte[] drainToArray(ArrayDeque arrayDeque, int i) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] bArr = (byte[]) arrayDeque.remove();
        if (bArr.length == i) {
            return bArr;
        }
        int length = i - bArr.length;
        byte[] copyOf = Arrays.copyOf(bArr, i);
        while (length > 0) {
            byte[] bArr2 = (byte[]) arrayDeque.remove();
            int min = Math.min(length, bArr2.length);
            System.arraycopy(bArr2, 0, copyOf, i - length, min);
            length -= min;
        }
        return copyOf;
    }

    public static byte[] readAllBytes(java.io.InputStream byteSource3) throws java.io.IOException {
        int i;
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so this clamps to 128 and the first chunk holds 128 bytes.
        int min2 = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int i2 = 0;
        // reads into growing chunks until the end of input or the maximum array size
        while (i2 < 2147483639) {
            int min3 = Math.min(min2, 2147483639 - i2);
            byte[] bArr2 = new byte[min3];
            arrayDeque.add(bArr2);
            int i3 = 0;
            while (i3 < min3) {
                int read = byteSource3.read(bArr2, i3, min3 - i3);
                if (read == -1) {
                    return drainToArray(arrayDeque, i2);
                }
                i3 += read;
                i2 += read;
            }
            // Chunk sizes grow fourfold while under 4096 and double after that, giving 128, 512,
            // 2048, 8192, then 16384.
            if (min2 < 4096) {
                i = 4;
            } else {
                i = 2;
            }
            min2 = MapUtil.saturatedCast((long) min2 * i);
        }
        // Once the cap is reached, reading one more byte tells whether the input was exactly the
        // maximum size or larger.
        if (byteSource3.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return drainToArray(arrayDeque, 2147483639);
    }
}
