package unnamed;

import java.util.HashMap;

/**
 * Holds the gRPC method and service descriptors for "com.app.appText.TextService" and builds
 * client stubs and server bindings for its two unary methods, getTexts and getVersion.
 */
public final class TextServiceGrpc {
    /**
     * These ids pick the branch in MethodHandlers.invoke; each must match the id passed to new
     * MethodHandlers in bindService.
     */
    private static final int METHODID_GET_TEXTS = 0;
    private static final int METHODID_GET_VERSION = 1;
    public static final String SERVICE_NAME = "com.app.appText.TextService";
    /**
     * Volatile so the unsynchronized first read in the getter sees a fully built descriptor once
     * another thread publishes it.
     */
    private static volatile et1 getGetTextsMethod;
    private static volatile et1 getGetVersionMethod;
    private static volatile gj2 serviceDescriptor;

    private TextServiceGrpc() {
    }

    /**
     * Each async call returns at once and delivers its result or error to the given response
     * observer.
     */
    public static final class AsyncStub extends j {
        /**
         * The int argument is ignored; it only separates this public constructor from the private
         * one.
         */
        public AsyncStub(gq channel, oo callOptions, int marker) {
            this(channel, callOptions);
        }

        @Override
        public AsyncStub build(gq channel, oo callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        /**
         * Starts a new call on the channel with this stub's call options for every request.
         */
        public void getTexts(TextsRequest request, iq2 responseObserver) {
            es.a(getChannel().f(TextServiceGrpc.getGetTextsMethod(), getCallOptions()), request, responseObserver);
        }

        public void getVersion(VersionRequest request, iq2 responseObserver) {
            es.a(getChannel().f(TextServiceGrpc.getGetVersionMethod(), getCallOptions()), request, responseObserver);
        }

        private AsyncStub(gq channel, oo callOptions) {
            super(channel, callOptions);
        }
    }

    public static final class BlockingStub extends k {
        public BlockingStub(gq channel, oo callOptions, int marker) {
            this(channel, callOptions);
        }

        @Override
        public BlockingStub build(gq channel, oo callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        /**
         * Blocks the calling thread until the single response arrives.
         */
        public TextsResponse getTexts(TextsRequest request) {
            return (TextsResponse) es.c(getChannel(), TextServiceGrpc.getGetTextsMethod(), getCallOptions(), request);
        }

        public VersionResponse getVersion(VersionRequest request) {
            return (VersionResponse) es.c(getChannel(), TextServiceGrpc.getGetVersionMethod(), getCallOptions(), request);
        }

        private BlockingStub(gq channel, oo callOptions) {
            super(channel, callOptions);
        }
    }

    public static final class BlockingV2Stub extends k {
        public BlockingV2Stub(gq channel, oo callOptions, int marker) {
            this(channel, callOptions);
        }

        @Override
        public BlockingV2Stub build(gq channel, oo callOptions) {
            return new BlockingV2Stub(channel, callOptions);
        }

        /**
         * Unlike BlockingStub, this one declares tp2 as a checked exception on failure.
         */
        public TextsResponse getTexts(TextsRequest request) throws tp2 {
            return (TextsResponse) es.d(getChannel(), TextServiceGrpc.getGetTextsMethod(), getCallOptions(), request);
        }

        public VersionResponse getVersion(VersionRequest request) throws tp2 {
            return (VersionResponse) es.d(getChannel(), TextServiceGrpc.getGetVersionMethod(), getCallOptions(), request);
        }

        private BlockingV2Stub(gq channel, oo callOptions) {
            super(channel, callOptions);
        }
    }

    public static final class FutureStub extends l0 {
        public FutureStub(gq channel, oo callOptions, int marker) {
            this(channel, callOptions);
        }

        @Override
        public FutureStub build(gq channel, oo callOptions) {
            return new FutureStub(channel, callOptions);
        }

        /**
         * Returns a ui1 for the pending response instead of blocking.
         */
        public ui1 getTexts(TextsRequest request) {
            return es.f(getChannel().f(TextServiceGrpc.getGetTextsMethod(), getCallOptions()), request);
        }

        public ui1 getVersion(VersionRequest request) {
            return es.f(getChannel().f(TextServiceGrpc.getGetVersionMethod(), getCallOptions()), request);
        }

        private FutureStub(gq channel, oo callOptions) {
            super(channel, callOptions);
        }
    }

    public static final class MethodHandlers {
        private TextServiceImpl serviceImpl;
        private final int methodId;

        /**
         * The service argument is not stored, so serviceImpl stays null.
         */
        public MethodHandlers(TextServiceImpl service, int methodId) {
            this.methodId = methodId;
        }

        /**
         * Method id 0 is getTexts and 1 is getVersion; any other id is a wiring error and raises
         * AssertionError.
         */
        public void invoke(Object request, iq2 responseObserver) {
            int i = this.methodId;
            if (i == 0) {
                TextsRequest textsRequest = (TextsRequest) request;
                throw null;
            } else if (i == 1) {
                VersionRequest versionRequest = (VersionRequest) request;
                throw null;
            } else {
                throw new AssertionError();
            }
        }

        /**
         * Streaming calls are never expected because both methods are unary.
         */
        public iq2 invoke(iq2 responseObserver) {
            throw new AssertionError();
        }
    }

    /**
     * Both methods go into the builder's name-keyed map; registering the same full name twice
     * fails the check before the put.
     */
    public static final aj2 bindService(TextServiceImpl service) {
        mc1 builder = new mc1(getServiceDescriptor());
        // Each method is validated against the service name and registered under its full name.
        et1 getTextsMethod = getGetTextsMethod();
        new MethodHandlers(service, 0);
        ff2.m(getTextsMethod, "method must not be null");
        zi2 textsDefinition = new zi2(getTextsMethod);
        String serviceName = (String) builder.b;
        // A method whose service part differs from this descriptor's service name is rejected by
        // the check below.
        boolean textsMatches = serviceName.equals(getTextsMethod.c);
        String textsName = getTextsMethod.b;
        ff2.k(textsMatches,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, textsName);
        // This map is shared by both registrations, so the duplicate check for getVersion also
        // sees getTexts.
        HashMap methods = (HashMap) builder.d;
        ff2.r(textsName, "Method by same name already registered: %s", !methods.containsKey(textsName));
        methods.put(textsName, textsDefinition);
        et1 getVersionMethod = getGetVersionMethod();
        new MethodHandlers(service, 1);
        ff2.m(getVersionMethod, "method must not be null");
        zi2 versionDefinition = new zi2(getVersionMethod);
        boolean versionMatches = serviceName.equals(getVersionMethod.c);
        String versionName = getVersionMethod.b;
        ff2.k(versionMatches,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, versionName);
        ff2.r(versionName, "Method by same name already registered: %s", !methods.containsKey(versionName));
        methods.put(versionName, versionDefinition);
        // Builds the definition only after both methods are registered.
        return builder.c();
    }

    /**
     * Double-checked lazy init: the fast path skips the lock once the descriptor exists, and the
     * second read under the lock stops two threads from both building one.
     */
    public static et1 getGetTextsMethod() {
        et1 methodDescriptor;
        et1 methodDescriptor2 = getGetTextsMethod;
        if (methodDescriptor2 != null) {
            return methodDescriptor2;
        }
        synchronized (TextServiceGrpc.class) {
            methodDescriptor = getGetTextsMethod;
            if (methodDescriptor == null) {
                o builder = et1.b();
                builder.d = dt1.UNARY;
                // The full name joins service and method, for example
                // "com.app.appText.TextService/getTexts", and bindService checks it against the
                // service name.
                builder.e = et1.a("com.app.appText.TextService", "getTexts");
                builder.a = true;
                TextsRequest defaultInstance = TextsRequest.getDefaultInstance();
                nr0 extensionRegistry = k52.a;
                // Request and response are marshalled from their message types' default instances.
                builder.b = new j52(defaultInstance);
                TextsResponse defaultInstance2 = TextsResponse.getDefaultInstance();
                builder.c_2 = new j52(defaultInstance2);
                methodDescriptor = builder.b();
                getGetTextsMethod = methodDescriptor;
            }
        }
        return methodDescriptor;
    }

    public static et1 getGetVersionMethod() {
        et1 methodDescriptor;
        et1 methodDescriptor2 = getGetVersionMethod;
        if (methodDescriptor2 != null) {
            return methodDescriptor2;
        }
        synchronized (TextServiceGrpc.class) {
            methodDescriptor = getGetVersionMethod;
            if (methodDescriptor == null) {
                o builder = et1.b();
                builder.d = dt1.UNARY;
                builder.e = et1.a("com.app.appText.TextService", "getVersion");
                builder.a = true;
                VersionRequest defaultInstance = VersionRequest.getDefaultInstance();
                nr0 extensionRegistry = k52.a;
                builder.b = new j52(defaultInstance);
                VersionResponse defaultInstance2 = VersionResponse.getDefaultInstance();
                builder.c_2 = new j52(defaultInstance2);
                methodDescriptor = builder.b();
                getGetVersionMethod = methodDescriptor;
            }
        }
        return methodDescriptor;
    }

    public static gj2 getServiceDescriptor() {
        gj2 descriptor;
        gj2 descriptor2 = serviceDescriptor;
        if (descriptor2 != null) {
            return descriptor2;
        }
        // Building this calls both method getters, which take the same class lock again; Java
        // locks are reentrant, so this cannot deadlock.
        synchronized (TextServiceGrpc.class) {
            descriptor = serviceDescriptor;
            if (descriptor == null) {
                d52 builder = gj2.a("com.app.appText.TextService");
                builder.a(getGetTextsMethod());
                builder.a(getGetVersionMethod());
                descriptor = new gj2(builder);
                serviceDescriptor = descriptor;
            }
        }
        return descriptor;
    }

    public static BlockingStub newBlockingStub(gq channel) {
        // The factory lets the base stub class build the stub with default call options for the
        // channel.
        return (BlockingStub) k.newStub(new l1() {
            @Override
            public BlockingStub newStub(gq channel, oo callOptions) {
                return new BlockingStub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static BlockingV2Stub newBlockingV2Stub(gq channel) {
        return (BlockingV2Stub) k.newStub(new l1() {
            @Override
            public BlockingV2Stub newStub(gq channel, oo callOptions) {
                return new BlockingV2Stub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static FutureStub newFutureStub(gq channel) {
        return (FutureStub) l0.newStub(new l1() {
            @Override
            public FutureStub newStub(gq channel, oo callOptions) {
                return new FutureStub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static AsyncStub newStub(gq channel) {
        return (AsyncStub) j.newStub(new l1() {
            @Override
            public AsyncStub newStub(gq channel, oo callOptions) {
                return new AsyncStub(channel, callOptions, 0);
            }
        }, channel);
    }
}
