package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The builder of a {@link LogRecord}. */
public final class LogRecordBuilder extends GeneratedMessageLite.Builder {
    public LogRecordBuilder(LogRecord defaultInstance) {
        super(defaultInstance);
    }
}
