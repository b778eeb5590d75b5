/*
 * Defines a message type with four fields, each of which sets its own presence bit in a shared
 * mask when assigned. A default instance created at class load is registered with the base class.
 * That instance backs builder creation, the schema info and a lazily built parser, all returned by
 * dynamicMethod.
 */
package unnamed;

public final class LogRecord extends ForwardingDelegate {

    private static final LogRecord DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for label, 2 for enabled, 4 for source and 8 for timestamp. Because they
     * are OR-ed in, setting a field again leaves the mask unchanged.
     */
    private int bitField0_;
    private long timestamp_;
    private boolean enabled_;
    private String label_ = "";
    private String source_ = "";
    private static volatile MessageParser PARSER;

    public static LogRecordBuilder newBuilder() {
        return (LogRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Answers the message runtime's requests, selected by ordinal.
    @Override
    public final Object dynamicMethod(int ordinal) {
        // The ordinal is shifted down by one, so ordinal 3 returns the schema info and ordinal 7
        // the parser. Ordinal 2 and unknown values reach default and throw a NullPointerException.
        switch (ordinal - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LogRecord();
            case 4:
                return new LogRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The check is repeated on the volatile field inside the lock so that concurrent
                // first calls end up sharing one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LogRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        LogRecord logRecord = new LogRecord();
        DEFAULT_INSTANCE = logRecord;
        ForwardingDelegate.registerDefaultInstance(LogRecord.class, logRecord);
    }

    public final void setLabel(String value) {
        this.bitField0_ |= 1;
        this.label_ = value;
    }

    public final void enable() {
        this.bitField0_ |= 2;
        this.enabled_ = true;
    }

    public final void setSource(String str) {
        this.bitField0_ |= 4;
        this.source_ = str;
    }

    public final void setTimestamp(long j) {
        this.bitField0_ |= 8;
        this.timestamp_ = j;
    }
}
