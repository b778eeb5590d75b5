/*
 * Provides client and server plumbing for a gRPC service with five unary methods, marshalled with
 * protobuf-lite. Each method descriptor is built lazily and at most once behind double-checked
 * locking on the class, and getServiceDescriptor gathers all five in a fixed order. Four stub
 * flavours route each call through those descriptors on the stub's own channel and call options:
 * callback, blocking, blocking with a checked StatusException, and future. bindService registers
 * the same five descriptors on a server definition, pairing each with a MethodHandlers keyed by a
 * numeric method id.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.ServerMethodDefinition;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.StatusException;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub.StubFactory;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import java.util.HashMap;

public final class ConfigServiceGrpc {
    /**
     * Method ids follow the order used in getServiceDescriptor and bindService (session configs 0,
     * categories 1, version 2, cdns 3, endpoints 4), not the alphabetical order of these fields;
     * MethodHandlers.invoke branches on them.
     */
    private static final int METHODID_GET_CATEGORIES = 1;
    private static final int METHODID_GET_CDNS = 3;
    private static final int METHODID_GET_ENDPOINTS = 4;
    private static final int METHODID_GET_SESSION_CONFIGS = 0;
    private static final int METHODID_GET_VERSION = 2;

    /**
     * Prefix of every full method name; for example, generateFullMethodName turns it and
     * getVersion into com.app.config.ConfigService/getVersion.
     */
    public static final String SERVICE_NAME = "com.app.config.ConfigService";

    /**
     * Caches filled by the matching accessors. Volatile lets the unlocked first read see a
     * descriptor that another thread has fully built and published.
     */
    private static volatile MethodDescriptor getGetCategoriesMethod;
    private static volatile MethodDescriptor getGetCdnsMethod;
    private static volatile MethodDescriptor getGetEndpointsMethod;
    private static volatile MethodDescriptor getGetSessionConfigsMethod;
    private static volatile MethodDescriptor getGetVersionMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Callback-style stub: each method starts a call and returns at once, and the single response
     * or the error arrives at the given observer.
     */
    public static final class AsyncStub extends AbstractAsyncStub {
        /**
         * The int only sets this public constructor apart from the private two-argument one, for
         * use by the factory in newStub; its value is ignored.
         */
        public AsyncStub(Channel channel, CallOptions callOptions, int unused) {
            this(channel, callOptions);
        }

        @Override
        public AsyncStub build(Channel channel, CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        public void getCategories(GetCategoriesRequest request, StreamObserver responseObserver) {
            // A new ClientCall is made for every invocation from the stub's current channel and
            // options.
            ClientCalls.asyncUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetCategoriesMethod(), getCallOptions()), request, responseObserver);
        }

        public void getCdns(GetCdnsRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetCdnsMethod(), getCallOptions()), request, responseObserver);
        }

        public void getEndpoints(GetEndpointsRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetEndpointsMethod(), getCallOptions()), request, responseObserver);
        }

        public void getSessionConfigs(GetSessionConfigsRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetSessionConfigsMethod(), getCallOptions()), request, responseObserver);
        }

        public void getVersion(GetVersionRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetVersionMethod(), getCallOptions()), request, responseObserver);
        }

        private AsyncStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }
    }

    /**
     * Waits on the calling thread for the reply; blockingUnaryCall reports a failed call as an
     * unchecked StatusRuntimeException.
     */
    public static final class BlockingStub extends AbstractBlockingStub {
        public BlockingStub(Channel channel, CallOptions callOptions, int unused) {
            this(channel, callOptions);
        }

        @Override
        public BlockingStub build(Channel channel, CallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        /**
         * The cast is needed because the descriptors here are raw types, so the call returns
         * Object.
         */
        public GetCategoriesResponse getCategories(GetCategoriesRequest request) {
            return (GetCategoriesResponse) ClientCalls.blockingUnaryCall(getChannel(), ConfigServiceGrpc.getGetCategoriesMethod(), getCallOptions(), request);
        }

        public GetCdnsResponse getCdns(GetCdnsRequest request) {
            return (GetCdnsResponse) ClientCalls.blockingUnaryCall(getChannel(), ConfigServiceGrpc.getGetCdnsMethod(), getCallOptions(), request);
        }

        public GetEndpointsResponse getEndpoints(GetEndpointsRequest request) {
            return (GetEndpointsResponse) ClientCalls.blockingUnaryCall(getChannel(), ConfigServiceGrpc.getGetEndpointsMethod(), getCallOptions(), request);
        }

        public GetSessionConfigsResponse getSessionConfigs(GetSessionConfigsRequest request) {
            return (GetSessionConfigsResponse) ClientCalls.blockingUnaryCall(getChannel(), ConfigServiceGrpc.getGetSessionConfigsMethod(), getCallOptions(), request);
        }

        public GetVersionResponse getVersion(GetVersionRequest request) {
            return (GetVersionResponse) ClientCalls.blockingUnaryCall(getChannel(), ConfigServiceGrpc.getGetVersionMethod(), getCallOptions(), request);
        }

        private BlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }
    }

    /**
     * Makes the same calls as BlockingStub, but blockingV2UnaryCall reports failures as the
     * checked StatusException that each method declares.
     */
    public static final class BlockingV2Stub extends AbstractBlockingStub {
        public BlockingV2Stub(Channel channel, CallOptions callOptions, int unused) {
            this(channel, callOptions);
        }

        @Override
        public BlockingV2Stub build(Channel channel, CallOptions callOptions) {
            return new BlockingV2Stub(channel, callOptions);
        }

        public GetCategoriesResponse getCategories(GetCategoriesRequest request) throws StatusException {
            return (GetCategoriesResponse) ClientCalls.blockingV2UnaryCall(getChannel(), ConfigServiceGrpc.getGetCategoriesMethod(), getCallOptions(), request);
        }

        public GetCdnsResponse getCdns(GetCdnsRequest request) throws StatusException {
            return (GetCdnsResponse) ClientCalls.blockingV2UnaryCall(getChannel(), ConfigServiceGrpc.getGetCdnsMethod(), getCallOptions(), request);
        }

        public GetEndpointsResponse getEndpoints(GetEndpointsRequest request) throws StatusException {
            return (GetEndpointsResponse) ClientCalls.blockingV2UnaryCall(getChannel(), ConfigServiceGrpc.getGetEndpointsMethod(), getCallOptions(), request);
        }

        public GetSessionConfigsResponse getSessionConfigs(GetSessionConfigsRequest request) throws StatusException {
            return (GetSessionConfigsResponse) ClientCalls.blockingV2UnaryCall(getChannel(), ConfigServiceGrpc.getGetSessionConfigsMethod(), getCallOptions(), request);
        }

        public GetVersionResponse getVersion(GetVersionRequest request) throws StatusException {
            return (GetVersionResponse) ClientCalls.blockingV2UnaryCall(getChannel(), ConfigServiceGrpc.getGetVersionMethod(), getCallOptions(), request);
        }

        private BlockingV2Stub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }
    }

    /**
     * Each call returns a ListenableFuture that completes with the response or fails with the
     * call's error, so no caller thread waits.
     */
    public static final class FutureStub extends AbstractFutureStub {
        public FutureStub(Channel channel, CallOptions callOptions, int unused) {
            this(channel, callOptions);
        }

        @Override
        public FutureStub build(Channel channel, CallOptions callOptions) {
            return new FutureStub(channel, callOptions);
        }

        public ListenableFuture getCategories(GetCategoriesRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetCategoriesMethod(), getCallOptions()), request);
        }

        public ListenableFuture getCdns(GetCdnsRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetCdnsMethod(), getCallOptions()), request);
        }

        public ListenableFuture getEndpoints(GetEndpointsRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetEndpointsMethod(), getCallOptions()), request);
        }

        public ListenableFuture getSessionConfigs(GetSessionConfigsRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetSessionConfigsMethod(), getCallOptions()), request);
        }

        public ListenableFuture getVersion(GetVersionRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetVersionMethod(), getCallOptions()), request);
        }

        private FutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }
    }

    /**
     * Server-side adapter that bindService wraps in asyncUnaryCall. The methodId fixed at
     * construction picks which request type the incoming message is cast to.
     */
    public static final class MethodHandlers implements ServerCalls.UnaryMethod, ServerCalls.BidiStreamingMethod {
        private AsyncService serviceImpl;
        private final int methodId;

        public MethodHandlers(AsyncService service, int methodId) {
            this.methodId = methodId;
        }

        /**
         * The ids run from 0 to 4 because those are the only values bindService passes in; any
         * other id reaches the AssertionError.
         */
        public void invoke(Object request, StreamObserver responseObserver) {
            if (this.methodId == 0) {
                GetSessionConfigsRequest sessionConfigsRequest = (GetSessionConfigsRequest) request;
                throw null;
            }
            if (this.methodId == 1) {
                GetCategoriesRequest categoriesRequest = (GetCategoriesRequest) request;
                throw null;
            }
            if (this.methodId == 2) {
                GetVersionRequest versionRequest = (GetVersionRequest) request;
                throw null;
            }
            if (this.methodId == 3) {
                GetCdnsRequest cdnsRequest = (GetCdnsRequest) request;
                throw null;
            }
            if (this.methodId != 4) {
                throw new AssertionError();
            }
            GetEndpointsRequest endpointsRequest = (GetEndpointsRequest) request;
            throw null;
        }

        /**
         * Present only to satisfy BidiStreamingMethod. Every method here is registered as unary,
         * so this path ends in AssertionError.
         */
        public StreamObserver invoke(StreamObserver responseObserver) {
            throw new AssertionError();
        }
    }

    /**
     * Not instantiable, since the class holds only static members and nested stub types.
     */
    private ConfigServiceGrpc() {
    }

    /**
     * Builds the server definition from the shared service descriptor and registers the five
     * methods in descriptor order. For each method it wraps a MethodHandlers in asyncUnaryCall,
     * computes whether the method's service name equals the descriptor's name, and checks whether
     * methodMap already holds the full method name before recording it.
     */
    public static final ServerServiceDefinition bindService(AsyncService service) {
        ServiceDescriptor serviceDescriptor = getServiceDescriptor();
        ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(serviceDescriptor);

        MethodDescriptor getSessionConfigsMethod = getGetSessionConfigsMethod();
        new MethodHandlers(service, 0);
        Preconditions.checkNotNull(getSessionConfigsMethod, "method must not be null");
        ServerMethodDefinition sessionConfigsDef = ServerMethodDefinition.create(getSessionConfigsMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 0)));
        String serviceName = serviceDescriptor.getName();
        String sessionConfigsServiceName = getSessionConfigsMethod.getServiceName();
        // The descriptor's name comes from SERVICE_NAME. getSessionConfigs was built with that
        // same service name, so the flag is true here.
        boolean sessionConfigsServiceMatches = serviceName.equals(sessionConfigsServiceName);
        String sessionConfigsFullMethodName = getSessionConfigsMethod.getFullMethodName();
        Preconditions.checkArgument(sessionConfigsServiceMatches,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, sessionConfigsFullMethodName);
        // Local duplicate guard: each full name is put here after its checks, so each later method
        // is tested against those already added. It is created after the first definition, so for
        // id 0 the map is empty and the flag is true.
        HashMap methodMap = new HashMap();
        Preconditions.checkStateObject(sessionConfigsFullMethodName, "Method by same name already registered: %s", !methodMap.containsKey(sessionConfigsFullMethodName));
        methodMap.put(sessionConfigsFullMethodName, sessionConfigsDef);
        // Added to the builder only after its checks are passed and its name is recorded in
        // methodMap.
        builder.addMethod(sessionConfigsDef);

        // Same steps for id 1; its full name is checked against the one entry already in
        // methodMap.
        MethodDescriptor getCategoriesMethod = getGetCategoriesMethod();
        new MethodHandlers(service, 1);
        Preconditions.checkNotNull(getCategoriesMethod, "method must not be null");
        ServerMethodDefinition categoriesDef = ServerMethodDefinition.create(getCategoriesMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 1)));
        boolean categoriesServiceMatches = serviceName.equals(getCategoriesMethod.getServiceName());
        String categoriesFullMethodName = getCategoriesMethod.getFullMethodName();
        Preconditions.checkArgument(categoriesServiceMatches,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, categoriesFullMethodName);
        Preconditions.checkStateObject(categoriesFullMethodName, "Method by same name already registered: %s", !methodMap.containsKey(categoriesFullMethodName));
        methodMap.put(categoriesFullMethodName, categoriesDef);
        builder.addMethod(categoriesDef);

        // Same steps for id 2, checked against two recorded names.
        MethodDescriptor getVersionMethod = getGetVersionMethod();
        new MethodHandlers(service, 2);
        Preconditions.checkNotNull(getVersionMethod, "method must not be null");
        ServerMethodDefinition versionDef = ServerMethodDefinition.create(getVersionMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 2)));
        boolean versionServiceMatches = serviceName.equals(getVersionMethod.getServiceName());
        String versionFullMethodName = getVersionMethod.getFullMethodName();
        Preconditions.checkArgument(versionServiceMatches,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, versionFullMethodName);
        Preconditions.checkStateObject(versionFullMethodName, "Method by same name already registered: %s", !methodMap.containsKey(versionFullMethodName));
        methodMap.put(versionFullMethodName, versionDef);
        builder.addMethod(versionDef);

        // Same steps for id 3, checked against three recorded names.
        MethodDescriptor getCdnsMethod = getGetCdnsMethod();
        new MethodHandlers(service, 3);
        Preconditions.checkNotNull(getCdnsMethod, "method must not be null");
        ServerMethodDefinition cdnsDef = ServerMethodDefinition.create(getCdnsMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 3)));
        boolean cdnsServiceMatches = serviceName.equals(getCdnsMethod.getServiceName());
        String cdnsFullMethodName = getCdnsMethod.getFullMethodName();
        Preconditions.checkArgument(cdnsServiceMatches,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, cdnsFullMethodName);
        Preconditions.checkStateObject(cdnsFullMethodName, "Method by same name already registered: %s", !methodMap.containsKey(cdnsFullMethodName));
        methodMap.put(cdnsFullMethodName, cdnsDef);
        builder.addMethod(cdnsDef);

        // Same steps for id 4, the last, checked against the other four recorded names.
        MethodDescriptor getEndpointsMethod = getGetEndpointsMethod();
        new MethodHandlers(service, 4);
        Preconditions.checkNotNull(getEndpointsMethod, "method must not be null");
        ServerMethodDefinition endpointsDef = ServerMethodDefinition.create(getEndpointsMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 4)));
        boolean endpointsServiceMatches = serviceName.equals(getEndpointsMethod.getServiceName());
        String endpointsFullMethodName = getEndpointsMethod.getFullMethodName();
        Preconditions.checkArgument(endpointsServiceMatches,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, endpointsFullMethodName);
        Preconditions.checkStateObject(endpointsFullMethodName, "Method by same name already registered: %s", !methodMap.containsKey(endpointsFullMethodName));
        methodMap.put(endpointsFullMethodName, endpointsDef);
        builder.addMethod(endpointsDef);

        // Built on the descriptor fetched at the start, so the server offers the same method set
        // that getServiceDescriptor reports.
        return builder.build();
    }

    /**
     * Double-checked lazy setup: the volatile field is read once without a lock, and only when it
     * is null does the thread lock the class and read again. Concurrent first callers therefore
     * build one descriptor between them, and later calls take no lock.
     */
    public static MethodDescriptor getGetCategoriesMethod() {
        MethodDescriptor getCategoriesMethod = getGetCategoriesMethod;
        if (getCategoriesMethod == null) {
            synchronized (ConfigServiceGrpc.class) {
                getCategoriesMethod = getGetCategoriesMethod;
                if (getCategoriesMethod == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodType.UNARY);
                    // The full name is the service name and the method name joined by '/', here
                    // com.app.config.ConfigService/getCategories.
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getCategories"));
                    // Marks calls to this method as sampled for local tracing.
                    methodBuilder.setSampledToLocalTracing(true);
                    GetCategoriesRequest requestDescriptor = GetCategoriesRequest.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    // The default instance gives the lite marshaller the message type whose parser
                    // it uses to decode requests.
                    methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDescriptor));
                    GetCategoriesResponse responseDescriptor = GetCategoriesResponse.getDefaultInstance();
                    methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDescriptor));
                    getCategoriesMethod = methodBuilder.build();
                    // Written only after build returns, so the unlocked read never sees a
                    // half-built descriptor.
                    getGetCategoriesMethod = getCategoriesMethod;
                }
            }
        }
        return getCategoriesMethod;
    }

    /**
     * Same double-checked pattern. Both returns hand back one local, whether it was built here,
     * found under the lock or read without locking.
     */
    public static MethodDescriptor getGetCdnsMethod() {
        MethodDescriptor getCdnsMethod = getGetCdnsMethod;
        if (getCdnsMethod == null) {
            synchronized (ConfigServiceGrpc.class) {
                getCdnsMethod = getGetCdnsMethod;
                if (getCdnsMethod == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodType.UNARY);
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getCdns"));
                    methodBuilder.setSampledToLocalTracing(true);
                    GetCdnsRequest requestDescriptor = GetCdnsRequest.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDescriptor));
                    GetCdnsResponse responseDescriptor = GetCdnsResponse.getDefaultInstance();
                    methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDescriptor));
                    getCdnsMethod = methodBuilder.build();
                    getGetCdnsMethod = getCdnsMethod;
                }
            }
            return getCdnsMethod;
        }
        return getCdnsMethod;
    }

    /**
     * Same lazy pattern for the endpoints descriptor, id 4.
     */
    public static MethodDescriptor getGetEndpointsMethod() {
        MethodDescriptor getEndpointsMethod = getGetEndpointsMethod;
        if (getEndpointsMethod == null) {
            synchronized (ConfigServiceGrpc.class) {
                getEndpointsMethod = getGetEndpointsMethod;
                if (getEndpointsMethod == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodType.UNARY);
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getEndpoints"));
                    methodBuilder.setSampledToLocalTracing(true);
                    GetEndpointsRequest requestDescriptor = GetEndpointsRequest.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDescriptor));
                    GetEndpointsResponse responseDescriptor = GetEndpointsResponse.getDefaultInstance();
                    methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDescriptor));
                    getEndpointsMethod = methodBuilder.build();
                    getGetEndpointsMethod = getEndpointsMethod;
                }
            }
        }
        return getEndpointsMethod;
    }

    /**
     * Same lazy pattern for the session configs descriptor, id 0.
     */
    public static MethodDescriptor getGetSessionConfigsMethod() {
        MethodDescriptor getSessionConfigsMethod = getGetSessionConfigsMethod;
        if (getSessionConfigsMethod == null) {
            synchronized (ConfigServiceGrpc.class) {
                getSessionConfigsMethod = getGetSessionConfigsMethod;
                if (getSessionConfigsMethod == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodType.UNARY);
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getSessionConfigs"));
                    methodBuilder.setSampledToLocalTracing(true);
                    GetSessionConfigsRequest requestDescriptor = GetSessionConfigsRequest.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDescriptor));
                    GetSessionConfigsResponse responseDescriptor = GetSessionConfigsResponse.getDefaultInstance();
                    methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDescriptor));
                    getSessionConfigsMethod = methodBuilder.build();
                    getGetSessionConfigsMethod = getSessionConfigsMethod;
                }
            }
        }
        return getSessionConfigsMethod;
    }

    /**
     * Same lazy pattern for the version descriptor, id 2.
     */
    public static MethodDescriptor getGetVersionMethod() {
        MethodDescriptor getVersionMethod = getGetVersionMethod;
        if (getVersionMethod == null) {
            synchronized (ConfigServiceGrpc.class) {
                getVersionMethod = getGetVersionMethod;
                if (getVersionMethod == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodType.UNARY);
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getVersion"));
                    methodBuilder.setSampledToLocalTracing(true);
                    GetVersionRequest requestDescriptor = GetVersionRequest.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDescriptor));
                    GetVersionResponse responseDescriptor = GetVersionResponse.getDefaultInstance();
                    methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDescriptor));
                    getVersionMethod = methodBuilder.build();
                    getGetVersionMethod = getVersionMethod;
                }
            }
        }
        return getVersionMethod;
    }

    /**
     * Assembles the service descriptor lazily under the class lock. The five accessors it calls
     * lock the same monitor, which this thread already holds, so the nested locking is reentrant
     * and cannot deadlock.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor descriptor = serviceDescriptor;
        if (descriptor == null) {
            synchronized (ConfigServiceGrpc.class) {
                descriptor = serviceDescriptor;
                if (descriptor == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    // The order here matches method ids 0 to 4 as used by bindService.
                    builder.addMethod(getGetSessionConfigsMethod());
                    builder.addMethod(getGetCategoriesMethod());
                    builder.addMethod(getGetVersionMethod());
                    builder.addMethod(getGetCdnsMethod());
                    builder.addMethod(getGetEndpointsMethod());
                    descriptor = builder.build();
                    serviceDescriptor = descriptor;
                }
            }
        }
        return descriptor;
    }

    /**
     * The stub base creates the stub through this anonymous factory, with default call options.
     */
    public static BlockingStub newBlockingStub(Channel channel) {
        return (BlockingStub) AbstractBlockingStub.newStub(new StubFactory() {
            @Override
            public BlockingStub newStub(Channel channel, CallOptions callOptions) {
                return new BlockingStub(channel, callOptions, 0);
            }
        }, channel);
    }

    /**
     * Same factory pattern, yielding a stub whose methods throw the checked StatusException.
     */
    public static BlockingV2Stub newBlockingV2Stub(Channel channel) {
        return (BlockingV2Stub) AbstractBlockingStub.newStub(new StubFactory() {
            @Override
            public BlockingV2Stub newStub(Channel channel, CallOptions callOptions) {
                return new BlockingV2Stub(channel, callOptions, 0);
            }
        }, channel);
    }

    /**
     * Same factory pattern for the future stub.
     */
    public static FutureStub newFutureStub(Channel channel) {
        return (FutureStub) AbstractFutureStub.newStub(new StubFactory() {
            @Override
            public FutureStub newStub(Channel channel, CallOptions callOptions) {
                return new FutureStub(channel, callOptions, 0);
            }
        }, channel);
    }

    /**
     * Same factory pattern for the callback-style async stub.
     */
    public static AsyncStub newStub(Channel channel) {
        return (AsyncStub) AbstractAsyncStub.newStub(new StubFactory() {
            @Override
            public AsyncStub newStub(Channel channel, CallOptions callOptions) {
                return new AsyncStub(channel, callOptions, 0);
            }
        }, channel);
    }
}
