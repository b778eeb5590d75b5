package unnamed;

public interface ByteReader {
    /**
     * The count comes before the destination array, unlike InputStream.read.
     */
    int readInto(int requestedCount, byte[] destination);

    /** One byte as 0 to 255, read through readInto; java.io.EOFException when none is left. */
    default short getUInt8() throws java.io.IOException {
        byte[] one = new byte[1];
        if (readInto(1, one) < 1) throw new java.io.EOFException();
        return (short) (one[0] & 0xff);
    }

    /** Two bytes, big-endian: the first one read is the high byte. */
    default int getUInt16() throws java.io.IOException {
        return (getUInt8() << 8) | getUInt8();
    }

    /** Skips up to byteCount bytes by reading them; returns how many were skipped. */
    default long skip(long byteCount) throws java.io.IOException {
        byte[] buffer = new byte[(int) Math.min(Math.max(byteCount, 0), 8192)];
        long skipped = 0;
        while (skipped < byteCount) {
            int read = readInto((int) Math.min(buffer.length, byteCount - skipped), buffer);
            if (read <= 0) break;
            skipped += read;
        }
        return skipped;
    }
}
