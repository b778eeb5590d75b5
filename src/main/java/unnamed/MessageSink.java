package unnamed;

/**
 * Write side of a message channel; writeRecord and setAutoFlush return the sink for chaining.
 */
public interface MessageSink {
    void writeByte(int b);
    MessageSink writeRecord(MessageRecord record);
    void writeField(MessageField field);
    MessageSink setAutoFlush(boolean b);
    void flush();
    boolean isClosed();
    void close();
}
