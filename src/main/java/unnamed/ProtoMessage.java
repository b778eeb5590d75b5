/*
 * Message type with a bit field, an optional nested message and a repeated list. Its behaviours
 * are chosen in dynamicMethod by an integer code. The static initializer creates a default
 * instance and registers it. The parser is built lazily from that default instance.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage extends ForwardingDelegate {

    private int bitField;

    private NestedMessage subMessage;

    /**
     * items starts as the shared empty list, so getItemsList never returns null.
     */
    private ProtoList items = ObjectArrayList.EMPTY_LIST;

    public final List getItemsList() {
        return items;
    }

    public final NestedMessage getSubMessage() {
        NestedMessage value = subMessage;
        // An unset nested message reads as NestedMessage's default instance, not as null.
        return value == null ? NestedMessage.getDefaultInstance() : value;
    }

    @Override // ForwardingDelegate
    public final Object dynamicMethod(int m) {
        // Codes are shifted down by one. m=1 returns 1, m=3 the schema info, m=4 a new instance,
        // m=5 an adapter, m=6 the default instance and m=7 the parser. m=2 and any other code
        // reach throw null, which raises a NullPointerException.
        switch (m - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "", ListEntry.class, "" });
            case 3:
                return new ProtoMessage();
            case 4:
                return new RequestAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = DEFAULT_INSTANCE_PARSER;
                // The volatile field lets an unlocked read see a fully built parser. The second
                // check inside the lock keeps two threads from each installing a parser.
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = DEFAULT_INSTANCE_PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            DEFAULT_INSTANCE_PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser DEFAULT_INSTANCE_PARSER;

    static {
        // The default instance is created before it is registered, and both steps happen once,
        // when the class loads.
        DEFAULT_INSTANCE = new ProtoMessage();
        registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
