package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The empty reply of DeviceService's save and update methods (google.protobuf.Empty's shape), a
 * protobuf-lite message: it has no fields, and fields a server sends are kept as unknown fields.
 */
public final class wn0 extends GeneratedMessageLite<wn0, wn0.Builder> {
    private static final wn0 DEFAULT_INSTANCE = new wn0();

    static {
        GeneratedMessageLite.registerDefaultInstance(wn0.class, DEFAULT_INSTANCE);
    }

    public static wn0 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<wn0, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new wn0();
            case NEW_BUILDER: return new Builder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser<wn0>(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
