/*
 * A protobuf-lite style message for tunnel settings, with one shared default instance built in the
 * static initializer and registered with ForwardingDelegate. The runtime calls dynamicMethod as
 * its single entry point to get schema info, new instances, builders, the default instance or the
 * parser. Whether optional fields are set is tracked as bits in bitField0. Getters for
 * message-typed fields fall back to their type's default instance instead of returning null.
 */
package unnamed;

import java.util.List;

public final class TunnelSettingsMessage extends ForwardingDelegate {
    private ProtoList items;
    private ProtoList otherItems;

    private TunnelOptions settings;

    private boolean active;

    private boolean verified;

    private long timestamp;

    private TunnelPolicy policy;

    /**
     * Presence bits: 1 for settings, 8 for timestamp (set by setTimestamp) and 16 for the field
     * that hasExtra reports.
     */
    private int bitField0;

    private IntProtoList entries;

    private String name = "";

    private boolean fallbackEnabled;

    private com.google.protobuf.ByteString origin;

    private static final TunnelSettingsMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked lock publishes a fully built
     * parser.
     */
    private static volatile MessageParser PARSER;

    /**
     * Fields start empty: origin is the empty ByteString, both lists are the shared empty list and
     * entries is the empty int list.
     */
    public TunnelSettingsMessage() {
        this.origin = com.google.protobuf.ByteString.EMPTY;
        ProtoList defaultList = ObjectArrayList.EMPTY_LIST;
        this.items = defaultList;
        this.otherItems = defaultList;
        this.entries = IntArrayProtoList.EMPTY;
    }

    static {
        // Runs once at class load; newBuilder and dynamicMethod both rely on DEFAULT_INSTANCE
        // being set.
        TunnelSettingsMessage instance = new TunnelSettingsMessage();
        DEFAULT_INSTANCE = instance;
        ForwardingDelegate.registerDefaultInstance(TunnelSettingsMessage.class, instance);
    }

    public static TunnelSettingsBuilder newBuilder() {
        TunnelSettingsBuilder builder = (TunnelSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
        return builder;
    }

    public static TunnelSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasSettings() {
        return (bitField0 & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int what) {
        // The request code is shifted down by one: 1 returns the byte 1, 3 schema info, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the parser. Any other code, such as
        // 2, reaches throw null, which throws NullPointerException.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        EnumVerifier.INSTANCE,
                        "",
                        "",
                        "",
                        "",
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TunnelSettingsMessage();
            case 4:
                return new TunnelSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The lock is taken only while PARSER is still null; the second read inside it
                // keeps two threads from both creating a parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TunnelSettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public final TunnelOptions getSettings() {
        TunnelOptions settings = this.settings;
        if (settings == null) {
            settings = TunnelOptions.getDefaultInstance();
        }
        return settings;
    }

    /**
     * Shared by every view that getEntries returns.
     */
    private static final ListConverter listFactory = new IndexedConverter(18);

    public final com.google.protobuf.ByteString getOrigin() {
        return this.origin;
    }

    /**
     * Sets bit 8, so a timestamp of 0 still counts as present.
     */
    public final void setTimestamp(long value) {
        this.bitField0 |= 8;
        this.timestamp = value;
    }

    public final TunnelPolicy getPolicy() {
        TunnelPolicy policy = this.policy;
        if (policy == null) {
            policy = TunnelPolicy.getDefaultInstance();
        }
        return policy;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
    public final ProtoList getItems() {
        return this.items;
    }

    public final ProtoList getOtherItems() {
        return this.otherItems;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    public final List getEntries() {
        // Returns a fresh view over entries on each call, converting through listFactory.
        return new ConvertedListView(this.entries, listFactory);
    }

    public final boolean hasExtra() {
        return (bitField0 & 16) != 0;
    }

    public final boolean isFallbackEnabled() {
        return this.fallbackEnabled;
    }

    public final String getName() {
        return this.name;
    }
}
