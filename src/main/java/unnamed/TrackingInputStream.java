/*
 * Forwards every stream operation to a buffered delegate. When read or skip fails, it stores the
 * IOException in a public field before rethrowing it, so callers can inspect the failure
 * afterwards. Failures from available, close, mark and reset pass through without being recorded.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class TrackingInputStream extends InputStream {

    /**
     * One deque is shared by all instances and is created with zero initial capacity.
     */
    public static final ArrayDeque POOL = new ArrayDeque<>(0);

    /**
     * Must be assigned before any call, since every method dereferences it.
     */
    public BufferedInputStream delegate;
    public IOException lastIOException;

    @Override
    public final int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void mark(int readlimit) {
        this.delegate.mark(readlimit);
    }

    @Override
    public final boolean markSupported() {
        return this.delegate.markSupported();
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            // Each failure overwrites the previous one, and a later successful read does not clear
            // it.
            this.lastIOException = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public final long skip(long j) throws IOException {
        try {
            return this.delegate.skip(j);
        } catch (IOException e) {
            this.lastIOException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.delegate.read(bArr);
        } catch (IOException e) {
            this.lastIOException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.delegate.read(bArr, i, i2);
        } catch (IOException e) {
            this.lastIOException = e;
            throw e;
        }
    }
}
