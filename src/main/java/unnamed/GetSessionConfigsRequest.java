package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Request of ConfigService.getSessionConfigs ("com.app.config.ConfigService"), a protobuf-lite message. The app's code reads none of its fields, so it declares none;
 * fields a server sends are kept as unknown fields.
 */
public final class GetSessionConfigsRequest extends GeneratedMessageLite<GetSessionConfigsRequest, GetSessionConfigsRequest.Builder> {
    private static final GetSessionConfigsRequest DEFAULT_INSTANCE = new GetSessionConfigsRequest();

    static {
        GeneratedMessageLite.registerDefaultInstance(GetSessionConfigsRequest.class, DEFAULT_INSTANCE);
    }

    public static GetSessionConfigsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetSessionConfigsRequest, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new GetSessionConfigsRequest();
            case NEW_BUILDER: return new Builder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser<GetSessionConfigsRequest>(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
