/*
 * Abstract positioned byte source whose subclasses supply copying, streaming, seeking, slicing and
 * length. The only shared logic is the type test for stream backing and the length check.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public abstract class ByteBuffer2 implements Closeable {

    public abstract void getBytes(int srcOffset, int length, byte[] dst);

    /**
     * Writes the given number of bytes to the specified stream
     */
    public abstract void writeTo(OutputStream destination, int length) throws IOException;

    public abstract void seek(int position);

    /**
     * Decided by runtime type alone, so only StreamBackedBuffer instances answer true.
     */
    public boolean isStreamBacked() {
        return this instanceof StreamBackedBuffer;
    }

    public abstract ByteBuffer2 slice(int length);

    public abstract int getPosition();

    /**
     * Subclasses that cannot rewind keep this default and throw.
     */
    public void reset() {
        throw new UnsupportedOperationException();
    }

    public abstract int getLength();

    /**
     * Only getLength is compared and getPosition plays no part, so a length of 10 passes a request
     * of 10 and fails one of 11.
     */
    public final void checkAvailable(int bytesRequired) {
        if (getLength() < bytesRequired) {
            throw new IndexOutOfBoundsException();
        }
    }

    public void flushBuffer() {
    }

    @Override
    public void close() {
    }
}
