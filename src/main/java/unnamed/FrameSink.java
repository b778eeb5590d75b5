/*
 * Declares a byte sink that is closeable and flushable, writing single bytes, ints and buffered
 * byte ranges.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Sink;

public interface FrameSink extends Closeable, Flushable {
    Sink sink();

    void writeByte(int b);

    void writeInt(int i);

    /**
     * Takes count bytes from the given okio Buffer.
     */
    void write(long count, Buffer buffer);

    @Override
    void close();

    @Override
    void flush();
}
