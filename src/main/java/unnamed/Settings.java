/*
 * Defines a message type holding a list of elements, a label and a flag. A default instance is
 * registered at class load, and dynamicMethod answers the runtime's requests with the same ordinal
 * layout that LogRecord uses.
 */
package unnamed;

public final class Settings extends ForwardingDelegate {

    private static final Settings DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts as the shared EMPTY_LIST constant, so new instances share one list object rather than
     * each allocating their own.
     */
    private ProtoList elements_ = ObjectArrayList.EMPTY_LIST;
    private String label_ = "";
    private boolean enabled_;
    private static volatile MessageParser PARSER;

    // Answers the message runtime's requests, selected by ordinal.
    @Override
    public final Object dynamicMethod(int ordinal) {
        switch (ordinal - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // SettingsEntry.class is the only schema object that is not a string, and it sits
                // among the string entries.
                Object[] objArr = {"", "", "", SettingsEntry.class, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Settings();
            case 4:
                // Builders for this message are RequestAdapter instances tied to the default
                // instance.
                return new RequestAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (Settings.class) {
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
        Settings settings = new Settings();
        DEFAULT_INSTANCE = settings;
        ForwardingDelegate.registerDefaultInstance(Settings.class, settings);
    }

    public final String getLabel() {
        return this.label_;
    }
}
