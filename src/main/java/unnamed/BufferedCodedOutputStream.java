/*
 * Encodes tagged fields and raw values into a fixed byte buffer and passes the filled part to an
 * OutputStream. Field writers first call ensureSpace with the worst-case size of tag plus value.
 * That flushes the buffer when fewer bytes remain. They then call low-level writers such as
 * writeVarint32 or writeFixed64, which store bytes at position with no bounds check of their own.
 * position is the only mutable state, and every writer advances it. Buffered bytes reach the
 * stream only through flushBuffer or the large-write paths of writeRawBytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

final public class BufferedCodedOutputStream extends CodedOutputBase {

    /**
     * Equals buffer.length and never changes; the room left is limit minus position.
     */
    public final int limit;
    public final OutputStream out;
    public final byte[] buffer;
    /**
     * Index of the next free byte, from 0 to limit; bytes before it are written but not yet
     * flushed.
     */
    public int position;

    /**
     * Rejects a null stream and a negative size through the check helpers before any buffer is
     * allocated.
     */
    public BufferedCodedOutputStream(OutputStream outputStream, int i) {
        super();
        if (outputStream == null) {
            NullChecks.throwParameterIsNull("out");
            throw null;
        }
        this.out = outputStream;
        if (i < 0) {
            ArgumentChecks.throwIllegalArgument("bufferSize must be >= 0");
            throw null;
        }
        // A request of 0 still yields a 20-byte buffer. The 20-byte floor lets one flush always
        // free room for the largest ensureSpace request, which is 20.
        this.buffer = new byte[Math.max(i, 20)];
        this.limit = this.buffer.length;
    }

    /**
     * Requires i to be at most limit: it flushes once and does not check again, so callers pass at
     * most 20, the minimum buffer size.
     */
    public final void ensureSpace(int i) throws IOException {
        if (this.limit - this.position < i) {
            flushBuffer();
        }
    }

    /**
     * Hands the buffered bytes to the stream and reuses the buffer from index 0; it does not call
     * flush on the stream itself.
     */
    public final void flushBuffer() throws IOException {
        this.out.write(this.buffer, 0, this.position);
        this.position = 0;
    }

    /**
     * Writes an unsigned varint: seven bits per byte, lowest group first, with the high bit set on
     * every byte but the last. For example, 300 becomes 0xAC 0x02. Any negative int takes five
     * bytes because the shifts are unsigned. Callers must reserve up to 5 bytes first.
     */
    public final void writeVarint32(int i) {
        // Both branches produce the same bytes; the first writes through UnsafeBytes.putByte when
        // CodedOutputBase.UNSAFE_ARRAYS is set.
        if (CodedOutputBase.UNSAFE_ARRAYS) {
            int i2;
            while ((i & -128) != 0) {
                byte[] bArr = this.buffer;
                i2 = this.position;
                this.position = i2 + 1;
                UnsafeBytes.putByte((byte) ((i & 127) | 128), i2, bArr);
                i >>>= 7;
            }
            byte[] bArr2 = this.buffer;
            i2 = this.position;
            this.position = i2 + 1;
            UnsafeBytes.putByte((byte) i, i2, bArr2);
            return;
        }
        while ((i & -128) != 0) {
            byte[] bArr3 = this.buffer;
            int i3 = this.position;
            this.position = i3 + 1;
            bArr3[i3] = (byte) ((i & 127) | 128);
            i >>>= 7;
        }
        byte[] bArr4 = this.buffer;
        int i4 = this.position;
        this.position = i4 + 1;
        bArr4[i4] = (byte) i;
    }

    @Override
    public final void write(int i, int i2, byte[] value) throws IOException {
        this.writeRawBytes(i, i2, value);
    }

    /**
     * The tag value is the field number shifted left by three, with the wire type in the low three
     * bits; field 1 with type 2 gives 10.
     */
    @Override
    public final void writeTag(int i, int i2) throws IOException {
        writeUInt32NoTag((i << 3) | i2);
    }

    /**
     * Reserves 20 bytes, enough for a five-byte tag plus a ten-byte varint. Negative values are
     * sign-extended to 64 bits and take ten bytes; for example, -1 becomes nine 0xFF bytes and
     * then 0x01.
     */
    @Override
    public final void writeInt32Field(int i, int i2) throws IOException {
        ensureSpace(20);
        writeVarint32((i << 3) | 0);
        if (i2 >= 0) {
            writeVarint32(i2);
        } else {
            writeVarint64((long) i2);
        }
    }

    @Override
    public final void writeUInt32Field(int i, int i2) throws IOException {
        ensureSpace(20);
        writeVarint32((i << 3) | 0);
        writeVarint32(i2);
    }

    @Override
    public final void writeFixed32Field(int i, int i2) throws IOException {
        // Wire type 5 marks a four-byte little-endian value; 14 bytes cover the tag plus those
        // four.
        ensureSpace(14);
        writeVarint32((i << 3) | 5);
        writeFixed32(i2);
    }

    @Override
    public final void writeUInt64Field(int i, long j) throws IOException {
        ensureSpace(20);
        writeVarint32((i << 3) | 0);
        writeVarint64(j);
    }

    @Override
    public final void writeFixed64Field(int i, long j) throws IOException {
        // Wire type 1 marks an eight-byte value; 18 bytes cover a five-byte tag plus eight.
        ensureSpace(18);
        writeVarint32((i << 3) | 1);
        writeFixed64(j);
    }

    @Override
    public final void writeBoolField(int i, boolean value) throws IOException {
        // A bool is stored as one varint byte, 0 or 1, after the tag.
        ensureSpace(11);
        writeVarint32((i << 3) | 0);
        byte[] bArr = this.buffer;
        int i2 = this.position;
        this.position = i2 + 1;
        bArr[i2] = value ? (byte) 1 : (byte) 0;
    }

    @Override
    public final void writeStringField(int i, String str) throws IOException {
        // Length-delimited fields use wire type 2; each piece reserves its own space through
        // writeUInt32NoTag and writeStringNoTag.
        writeUInt32NoTag((i << 3) | 2);
        writeStringNoTag(str);
    }

    @Override
    public final void writeBytesField(int i, ByteChunk chunk) throws IOException {
        writeUInt32NoTag((i << 3) | 2);
        writeBytesNoTag(chunk);
    }

    @Override
    public final void writeBytesNoTag(ByteChunk value) throws IOException {
        // Writes the length prefix, then passes this stream to the chunk's writeTo for the bytes
        // themselves.
        writeUInt32NoTag(value.size());
        value.writeTo(this);
    }

    @Override
    public final void writeByteArrayNoTag(int i, byte[] bArr) throws IOException {
        // i is both the length prefix and the number of bytes taken from the start of bArr.
        writeUInt32NoTag(i);
        write(0, i, bArr);
    }

    @Override
    public final void writeMessageNoTag(MessageBase message) throws IOException {
        GeneratedMessage m = (GeneratedMessage) message;
        // The prefix comes from serializedSize, so it must equal the number of bytes that writeTo
        // then adds.
        writeUInt32NoTag(m.serializedSize());
        m.writeTo(this);
    }

    @Override
    public final void writeByte(byte b) throws IOException {
        // Flushes only when the buffer is completely full, so single bytes need no ensureSpace
        // call.
        if (this.position == this.limit) {
            flushBuffer();
        }
        byte[] bArr = this.buffer;
        int i = this.position;
        this.position = i + 1;
        bArr[i] = b;
    }

    @Override
    public final void writeInt32NoTag(int i) throws IOException {
        // Negative values are encoded as 64-bit varints of ten bytes, matching writeInt32Field.
        if (i >= 0) {
            writeUInt32NoTag(i);
        } else {
            writeUInt64NoTag((long) i);
        }
    }

    @Override
    public final void writeUInt32NoTag(int i) throws IOException {
        // Five bytes is the longest 32-bit varint.
        ensureSpace(5);
        writeVarint32(i);
    }

    @Override
    public final void writeFixed32NoTag(int i) throws IOException {
        ensureSpace(4);
        writeFixed32(i);
    }

    @Override
    public final void writeUInt64NoTag(long j) throws IOException {
        // Ten bytes is the longest 64-bit varint.
        ensureSpace(10);
        writeVarint64(j);
    }

    @Override
    public final void writeFixed64NoTag(long j) throws IOException {
        ensureSpace(8);
        writeFixed64(j);
    }

    @Override
    public final void writeStringNoTag(String str) throws IOException {
        // Each UTF-16 char encodes to at most three UTF-8 bytes, so i is an upper bound on the
        // encoded length and a is the prefix size for that bound. Example: 10 chars give i = 30, a
        // = 1, total 31.
        int i = str.length() * 3;
        int a = CodedOutputBase.computeVarint32Size(i);
        int i2 = a + i;
        // A string whose worst case does not fit even in an empty buffer is encoded into a
        // separate array of that bound. It is then written through writeRawBytes, which can bypass
        // the buffer.
        if (i2 > this.limit) {
            byte[] bArr = new byte[i];
            // Starting at offset 0, the returned end index equals the encoded byte count.
            i2 = Utf8Codec.encode(str, bArr, 0, i);
            writeUInt32NoTag(i2);
            write(0, i2, bArr);
        } else {
            // Flushing here guarantees the worst case fits from the current position, so the
            // encode below stays within limit.
            if (i2 > this.limit - this.position) {
                flushBuffer();
            }
            // a2 is the prefix size for the shortest possible encoding, one byte per char.
            int a2 = CodedOutputBase.computeVarint32Size(str.length());
            i = this.position;
            byte[] buf = this.buffer;
            int i3;
            try {
                // When the shortest and longest encodings need the same prefix size, the real
                // length's prefix has that size too. Example: 50 chars give a = 2 for 150 bytes
                // but a2 = 1 for 50, so the exact length is measured first instead.
                if (a2 == a) {
                    // The length prefix fits in the reserved space, so encode in place and write the prefix after.
                    i2 = i + a2;
                    this.position = i2;
                    i3 = Utf8Codec.encode(str, buf, i2, this.limit - i2);
                    // encode returns the end index, so rewinding position puts the prefix into the
                    // reserved a2 bytes, and i3 - i - a2 is the encoded byte count. position then
                    // moves past the text.
                    this.position = i;
                    writeVarint32((i3 - i) - a2);
                    this.position = i3;
                } else {
                    // Measuring the exact UTF-8 length costs a second pass over the string.
                    i2 = Utf8Codec.encodedLength(str);
                    writeVarint32(i2);
                    this.position = Utf8Codec.encode(str, buf, this.position, i2);
                }
            } catch (ArrayIndexOutOfBoundsException e3) {
                // An encode that runs past the buffer surfaces as BufferFullException wrapping the
                // index error.
                throw new BufferFullException(e3);
            }
        }
    }

    /**
     * Same scheme as writeVarint32 for 64-bit values, up to ten bytes; casting to int before
     * masking still keeps the low seven bits needed per byte.
     */
    public final void writeVarint64(long j) {
        int i;
        if (CodedOutputBase.UNSAFE_ARRAYS) {
            while (((-128) & j) != 0) {
                byte[] bArr = this.buffer;
                i = this.position;
                this.position = i + 1;
                UnsafeBytes.putByte((byte) ((((int) j) & 127) | 128), i, bArr);
                j >>>= 7;
            }
            byte[] bArr2 = this.buffer;
            i = this.position;
            this.position = i + 1;
            UnsafeBytes.putByte((byte) ((int) j), i, bArr2);
            return;
        }
        while (((-128) & j) != 0) {
            byte[] bArr3 = this.buffer;
            int i2 = this.position;
            this.position = i2 + 1;
            bArr3[i2] = (byte) ((((int) j) & 127) | 128);
            j >>>= 7;
        }
        byte[] bArr4 = this.buffer;
        i = this.position;
        this.position = i + 1;
        bArr4[i] = (byte) ((int) j);
    }

    /**
     * Stores the value little-endian, least significant byte first: 0x12345678 becomes 78 56 34
     * 12. Needs four reserved bytes.
     */
    public final void writeFixed32(int i) {
        byte[] bArr = this.buffer;
        int i2 = this.position;
        bArr[i2] = (byte) (i & 255);
        bArr[i2 + 1] = (byte) ((i >> 8) & 255);
        bArr[i2 + 2] = (byte) ((i >> 16) & 255);
        bArr[i2 + 3] = (byte) ((i >> 24) & 255);
        this.position = i2 + 4;
    }

    /**
     * Eight bytes, little-endian; needs eight reserved bytes.
     */
    public final void writeFixed64(long j) {
        byte[] bArr = this.buffer;
        int i = this.position;
        bArr[i] = (byte) (((int) j) & 255);
        bArr[i + 1] = (byte) (((int) (j >> 8)) & 255);
        bArr[i + 2] = (byte) (((int) (j >> 16)) & 255);
        bArr[i + 3] = (byte) (((int) (j >> 24)) & 255);
        bArr[i + 4] = (byte) (((int) (j >> 32)) & 255);
        bArr[i + 5] = (byte) (((int) (j >> 40)) & 255);
        bArr[i + 6] = (byte) (((int) (j >> 48)) & 255);
        bArr[i + 7] = (byte) (((int) (j >> 56)) & 255);
        this.position = i + 8;
    }

    /**
     * Copies i2 bytes of bArr from offset i. Example with limit 20 and position 15: a 3-byte write
     * is just copied. A 30-byte write fills the last 5 bytes and flushes; the remaining 25 exceed
     * limit and go straight to the stream.
     */
    public final void writeRawBytes(int i, int i2, byte[] bArr) throws IOException {
        int i3 = this.position;
        int i4 = this.limit;
        int i5 = i4 - i3;
        byte[] bArr2 = this.buffer;
        if (i5 >= i2) {
            System.arraycopy(bArr, i, bArr2, i3, i2);
            this.position += i2;
            return;
        }
        System.arraycopy(bArr, i, bArr2, i3, i5);
        i += i5;
        this.position = i4;
        this.flushBuffer();
        i3 = i2 - i5;
        // A remainder that fits is buffered, so later small writes can join it.
        if (i3 <= i4) {
            System.arraycopy(bArr, i, this.buffer, 0, i3);
            this.position = i3;
        } else {
            this.out.write(bArr, i, i3);
        }
    }
}
