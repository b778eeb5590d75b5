/*
 * Contract for a sink that takes bytes, records and streamed fields, with chainable record and
 * auto-flush calls, flushing and closing.
 */
package unnamed;

import io.grpc.Compressor;

import java.io.InputStream;

public interface MessageSink {
    void writeByte(int b);
    MessageSink writeRecord(Compressor record);
    void writeField(InputStream field);
    MessageSink setAutoFlush(boolean b);
    void flush();
    boolean isClosed();
    void close();
}
