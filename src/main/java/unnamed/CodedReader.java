/*
 * Declares the reading interface for wire-format fields: fixed-width, varint, zigzag-signed, bytes
 * and string reads, plus a limit stack and a check of the last tag read. pushLimit returns the
 * previous limit, which must later go back to popLimit. Concrete readers come from two factories:
 * wrapBytes builds an array-backed reader already limited to len bytes, and wrapStream builds a
 * stream-backed reader. readRawVarint32 is a standalone helper that finishes a varint whose first
 * byte the caller has already taken from a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and decodes protocol message fields.
 */
public abstract class CodedReader {

    public int lastTag;

    /**
     * Even inputs decode to non-negative values and odd inputs to negative ones. For example, 3
     * gives 1 ^ -1 = -2, and 4 gives 2 ^ 0 = 2.
     */
    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * This is the same zigzag mapping over 64 bits; the unsigned shift keeps the top bit from
     * smearing.
     */
    public static long decodeZigZag64(long n) {
        return (n >>> 1) ^ -(n & 1);
    }

    public abstract int readFixed32();

    public abstract long readFixed64();

    // Read

    public abstract boolean readBoolean();

    public abstract double readDouble();

    public abstract float readFloat();

    // Int

    public abstract int readInt32();

    public abstract long readInt64();

    public abstract int readUInt32();

    public abstract long readRawVarint64();

    public abstract int readEnum();

    // Signed

    public abstract int readSInt32();

    public abstract long readSInt64();

    public abstract int readSFixed32();

    public abstract long readSFixed64();

    // Misc.

    public abstract ByteSequence readBytes();

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    public abstract boolean isAtEnd();

    public abstract int getBytesUntilLimit();

    public abstract void popLimit(int oldLimit);

    public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

    public abstract int getTotalBytesRead();

    public abstract void checkLastTagWas(int value) throws InvalidProtocolBufferException;

    public int sizeLimit;

    public BufferState bufferState;

    public final int recursionLimit;

    public CodedReader() {
        // The size limit starts effectively unbounded. The recursion limit is final, so every
        // reader carries 100.
        sizeLimit = Integer.MAX_VALUE;
        recursionLimit = 100;
    }

    public static ArrayCodedReader wrapBytes(final byte[] buf, final int off, final int len, final boolean readOnly) {
        final ArrayCodedReader reader = new ArrayCodedReader(buf, off, len, readOnly);
        try {
            // The limit of len stops reads at the end of the slice. The checked exception is
            // rethrown unchecked, so callers of the factory need not handle it.
            reader.pushLimit(len);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
        return reader;
    }

    public static int readRawVarint32(final InputStream is, final int firstByte) throws IOException {
        // A first byte with its high bit clear is the whole value.
        if ((firstByte & 0x80) == 0) {
            return firstByte;
        }

        // The low 7 bits of each byte land at offsets 0, 7, 14, 21 and 28. For example, 0x96
        // followed by 0x01 gives 0x16 | (1 << 7) = 150.
        int result = firstByte & 0x7f;
        int offset = 7;
        for (; offset < 32; offset += 7) {
            final int b = is.read();
            // If the stream ends in the middle of a varint, the message is treated as truncated.
            if (b == -1) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            result |= (b & 0x7f) << offset;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Keep reading up to 64 bits.
        for (; offset < 64; offset += 7) {
            final int b = is.read();
            if (b == -1) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw InvalidProtocolBufferException.malformedVarint();
    }

    public static CodedReader wrapStream(final InputStream input) {
        // A null stream yields an empty array reader instead of failing.
        return input == null
                ? wrapBytes(Hashes.EMPTY_BYTES, 0, 0, false)
                : new StreamCodedReader(input);
    }
}
