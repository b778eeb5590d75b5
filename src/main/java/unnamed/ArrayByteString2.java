/*
 * Wraps the slice bytes[offset, offset+length) of a shared array as a byte string. Reads, hashing,
 * UTF-8 checks, decoding, coded input and writing all add offset to their positions and stay
 * within length bytes. Substrings share the same array instead of copying it.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ArrayByteString2 extends FlatByteString {
    public final byte[] bytes;
    public final int length;
    public final int offset;

    public ArrayByteString2(byte[] data, int i, int i2) {
        super();
        // The range is checked against the array's size before any field is set.
        ByteString2.checkRange(i, i + i2, data.length);
        this.bytes = data;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final void copyTo(int i, byte[] target) {
        // Copies i bytes from the start of the slice into target, beginning at target index 0.
        System.arraycopy(this.bytes, this.offset, target, 0, i);
    }

    @Override
    public final boolean contentEquals(ByteString2 byteString2) {
        // The fast path covers only the two array-backed types; any other type gets the call
        // reversed, so its own contentEquals decides.
        boolean z = byteString2 instanceof FullArrayByteString;
        if (!z && !(byteString2 instanceof ArrayByteString2)) {
            return byteString2.contentEquals(this);
        }
        int size = byteString2.size();
        int i = this.length;
        if (i > size) {
            throw new IllegalArgumentException("Length too large: " + i + size());
        }
        int size2 = byteString2.size();
        if (i > size2) {
            throw new IllegalArgumentException(StringBuilders.concat(i, "Ran off end of other: 0, ", ", ").append(byteString2.size()).toString());
        }
        byte[] data = this.bytes;
        int i2 = this.offset;
        // A FullArrayByteString is compared from its index 0, while another slice is compared from
        // its own offset.
        if (z) {
            return ByteString2.rangeEquals(data, i2, ((FullArrayByteString) byteString2).bytes, 0, i);
        }
        if (byteString2 instanceof ArrayByteString2) {
            ArrayByteString2 arrayByteString2 = (ArrayByteString2) byteString2;
            return ByteString2.rangeEquals(data, i2, arrayByteString2.bytes, arrayByteString2.offset, i);
        }
        return byteString2.substring(0, i).equals(substring(i2, i + i2));
    }

    @Override
    public final byte rawByteAt(int i) {
        // Indexes are relative to the slice, so rawByteAt(0) reads bytes[offset].
        return this.bytes[this.offset + i];
    }

    @Override
    public final boolean isValidUtf8() {
        int i = this.offset;
        // The end index offset+length is exclusive.
        return Utf8.impl.isValid(i, this.length + i, this.bytes);
    }

    @Override
    public final CodedInput newCodedInput() {
        return CodedReader.wrapBytes(this.bytes, this.offset, this.length, true);
    }

    @Override
    public final int partialHash(int i, int i2) {
        // Only the slice offset is added here; i and i2 are passed through unchanged.
        return Hashes.hashBytes(i, this.bytes, this.offset, i2);
    }

    @Override
    public final FlatByteString substring(int i, int i2) {
        // The value checkRange returns is used as the new length. When it is 0, the shared EMPTY
        // instance is returned instead of a zero-length view.
        int a = ByteString2.checkRange(i, i2, this.length);
        if (a == 0) {
            return ByteString2.EMPTY;
        }
        int i3 = this.offset;
        // Example: on a slice at offset 10, substring(2, 5) gives a view at offset 12 with length
        // a over the same array.
        return new ArrayByteString2(this.bytes, i + i3, a);
    }

    @Override
    public final String decodeUtf8() {
        return new String(this.bytes, this.offset, this.length, StandardCharsets.UTF_8);
    }

    @Override
    public final void writeTo(ByteOutput output) {
        output.write(this.offset, this.length, this.bytes);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
