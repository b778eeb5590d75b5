package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for DataStore's UncloseableOutputStream: a serializer writes the file through it, and
 * closing it leaves the file open for the storage that opened it to sync and close.
 */
public final class WriteStream extends OutputStream {
    public final FileOutputStream fileStream;

    public WriteStream(FileOutputStream fileStream) {
        this.fileStream = fileStream;
    }

    @Override
    public void write(int b) throws IOException {
        fileStream.write(b);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        fileStream.write(bytes, offset, length);
    }

    @Override
    public void flush() throws IOException {
        fileStream.flush();
    }

    @Override
    public void close() {
    }
}
