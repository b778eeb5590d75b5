package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A message in one of TunnelSettingsMessage's sub-message fields, a protobuf-lite message. The
 * app's code reads none of its fields, so it declares none; fields a server sends are kept as
 * unknown fields.
 */
public final class TunnelPolicy extends GeneratedMessageLite<TunnelPolicy, TunnelPolicy.Builder> {
    private static final TunnelPolicy DEFAULT_INSTANCE = new TunnelPolicy();

    static {
        GeneratedMessageLite.registerDefaultInstance(TunnelPolicy.class, DEFAULT_INSTANCE);
    }

    public static TunnelPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TunnelPolicy, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new TunnelPolicy();
            case NEW_BUILDER: return new Builder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser<TunnelPolicy>(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
