/*
 * Fixed-layout binary header made of two ints and two longs. write stores them through
 * DataOutputStream in big-endian order, 4 + 4 + 8 + 8 = 24 bytes, and read takes them back in the
 * same order, so the two methods must change together. equals and hashCode compare all four fields
 * by value.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int majorVersion;
    public final int minorVersion;
    public final long createdAt;
    public final long sizeBytes;

    public FileHeader(int majorVersion, int minorVersion, long createdAt, long sizeBytes) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.createdAt = createdAt;
        this.sizeBytes = sizeBytes;
    }

    /**
     * A file shorter than 24 bytes makes DataInputStream throw EOFException. Any bytes after the
     * header are left unread.
     */
    public static FileHeader read(File file) throws IOException {
        try (DataInputStream dataIn =
                     new DataInputStream(new FileInputStream(file))) {
            return new FileHeader(
                    dataIn.readInt(),
                    dataIn.readInt(),
                    dataIn.readLong(),
                    dataIn.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // Any existing file is removed before the new one is opened. The boolean returned by
        // delete is not checked.
        file.delete();
        try (DataOutputStream dataOut =
                     new DataOutputStream(new FileOutputStream(file))) {
            // Field order must mirror read: majorVersion, minorVersion, createdAt, sizeBytes.
            dataOut.writeInt(majorVersion);
            dataOut.writeInt(minorVersion);
            dataOut.writeLong(createdAt);
            dataOut.writeLong(sizeBytes);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof FileHeader)) return false;
        FileHeader that = (FileHeader) o;
        return minorVersion == that.minorVersion
                && createdAt == that.createdAt
                && majorVersion == that.majorVersion
                && sizeBytes == that.sizeBytes;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(minorVersion, createdAt, majorVersion, sizeBytes);
    }
}
