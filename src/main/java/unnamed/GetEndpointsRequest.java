package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Request of ConfigService.getEndpoints ("com.app.config.ConfigService"), a protobuf-lite message. The app's code reads none of its fields, so it declares none;
 * fields a server sends are kept as unknown fields.
 */
public final class GetEndpointsRequest extends GeneratedMessageLite<GetEndpointsRequest, GetEndpointsRequest.Builder> {
    private static final GetEndpointsRequest DEFAULT_INSTANCE = new GetEndpointsRequest();

    static {
        GeneratedMessageLite.registerDefaultInstance(GetEndpointsRequest.class, DEFAULT_INSTANCE);
    }

    public static GetEndpointsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetEndpointsRequest, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new GetEndpointsRequest();
            case NEW_BUILDER: return new Builder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser<GetEndpointsRequest>(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
