/*
 * Defines client stubs and server binding for the unary gRPC service com.app.appText.TextService,
 * with its two methods getTexts and getVersion, using protobuf-lite marshalling. The two method
 * descriptors and the service descriptor are each built once, on first use, under the class lock
 * and cached in volatile statics. Every stub call and bindService reach them only through their
 * getters. Clients get one of four stub kinds from the static factories: async with StreamObserver
 * callbacks, blocking, blocking V2 with checked StatusException, and future-based. On the server
 * side, bindService wraps MethodHandlers, chosen by method id, as unary handlers.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerMethodDefinition;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.StatusException;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class TextServiceGrpc {
    /**
     * These ids are the ones bindService passes to MethodHandlers and the values its invoke
     * branches on, so they must stay in step.
     */
    private static final int METHODID_GET_TEXTS = 0;
    private static final int METHODID_GET_VERSION = 1;
    /**
     * The descriptor getters spell out this same name as a literal. A rename has to change every
     * copy, or building the service descriptor rejects the methods.
     */
    public static final String SERVICE_NAME = "com.app.appText.TextService";
    /**
     * volatile makes a descriptor published by one thread fully visible to threads that read it
     * without taking the lock.
     */
    private static volatile MethodDescriptor getGetTextsMethod;
    private static volatile MethodDescriptor getGetVersionMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    private TextServiceGrpc() {
    }

    public static final class AsyncStub extends AbstractAsyncStub {
        /**
         * The int argument is ignored; this constructor only forwards to the private one and is
         * what the StubFactory in newStub calls.
         */
        public AsyncStub(Channel channel, CallOptions callOptions, int marker) {
            this(channel, callOptions);
        }

        /**
         * gRPC calls this to make a copy whenever with... methods such as withDeadline change the
         * call options, so the original stub keeps its options.
         */
        @Override
        public AsyncStub build(Channel channel, CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        public void getTexts(TextsRequest request, StreamObserver responseObserver) {
            // Returns at once; the single response or the error is delivered to responseObserver.
            ClientCalls.asyncUnaryCall(getChannel().newCall(TextServiceGrpc.getGetTextsMethod(), getCallOptions()), request, responseObserver);
        }

        public void getVersion(VersionRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(TextServiceGrpc.getGetVersionMethod(), getCallOptions()), request, responseObserver);
        }

        private AsyncStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }
    }

    public static final class BlockingStub extends AbstractBlockingStub {
        public BlockingStub(Channel channel, CallOptions callOptions, int marker) {
            this(channel, callOptions);
        }

        @Override
        public BlockingStub build(Channel channel, CallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        public TextsResponse getTexts(TextsRequest request) {
            // Blocks the calling thread until the reply arrives; a failure comes out as an
            // unchecked StatusRuntimeException.
            return (TextsResponse) ClientCalls.blockingUnaryCall(getChannel(), TextServiceGrpc.getGetTextsMethod(), getCallOptions(), request);
        }

        public VersionResponse getVersion(VersionRequest request) {
            return (VersionResponse) ClientCalls.blockingUnaryCall(getChannel(), TextServiceGrpc.getGetVersionMethod(), getCallOptions(), request);
        }

        private BlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }
    }

    public static final class BlockingV2Stub extends AbstractBlockingStub {
        public BlockingV2Stub(Channel channel, CallOptions callOptions, int marker) {
            this(channel, callOptions);
        }

        @Override
        public BlockingV2Stub build(Channel channel, CallOptions callOptions) {
            return new BlockingV2Stub(channel, callOptions);
        }

        public TextsResponse getTexts(TextsRequest request) throws StatusException {
            // Unlike BlockingStub, a failed call here surfaces as the checked StatusException
            // declared on the method.
            return (TextsResponse) ClientCalls.blockingV2UnaryCall(getChannel(), TextServiceGrpc.getGetTextsMethod(), getCallOptions(), request);
        }

        public VersionResponse getVersion(VersionRequest request) throws StatusException {
            return (VersionResponse) ClientCalls.blockingV2UnaryCall(getChannel(), TextServiceGrpc.getGetVersionMethod(), getCallOptions(), request);
        }

        private BlockingV2Stub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }
    }

    public static final class FutureStub extends AbstractFutureStub {
        public FutureStub(Channel channel, CallOptions callOptions, int marker) {
            this(channel, callOptions);
        }

        @Override
        public FutureStub build(Channel channel, CallOptions callOptions) {
            return new FutureStub(channel, callOptions);
        }

        /**
         * Returns a ListenableFuture for the pending response instead of blocking.
         */
        public ListenableFuture getTexts(TextsRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(TextServiceGrpc.getGetTextsMethod(), getCallOptions()), request);
        }

        public ListenableFuture getVersion(VersionRequest request) {
            // An error completes the returned future exceptionally instead of being thrown from
            // this call.
            return ClientCalls.futureUnaryCall(getChannel().newCall(TextServiceGrpc.getGetVersionMethod(), getCallOptions()), request);
        }

        private FutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }
    }

    public static final class MethodHandlers implements ServerCalls.UnaryMethod, ServerCalls.BidiStreamingMethod {
        private TextServiceImpl serviceImpl;
        private final int methodId;

        public MethodHandlers(TextServiceImpl service, int methodId) {
            this.methodId = methodId;
        }

        /**
         * Picks the handler by the methodId fixed at construction: 0 for getTexts and 1 for
         * getVersion. Any other id raises AssertionError.
         */
        public void invoke(Object request, StreamObserver responseObserver) {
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
         * bindService registers only unary methods, so this streaming entry point is not expected
         * to be reached.
         */
        public StreamObserver invoke(StreamObserver responseObserver) {
            throw new AssertionError();
        }
    }

    /**
     * Builds on getServiceDescriptor, so the registered methods are checked against the same
     * cached descriptors the clients use.
     */
    public static final ServerServiceDefinition bindService(TextServiceImpl service) {
        ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
        // Each method is validated against the service name and registered under its full name:
        // addMethod rejects a null method, a service part that differs from this descriptor's
        // service name, and a full name already registered.
        MethodDescriptor getTextsMethod = getGetTextsMethod();
        builder.addMethod(ServerMethodDefinition.create(getTextsMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 0))));
        MethodDescriptor getVersionMethod = getGetVersionMethod();
        builder.addMethod(ServerMethodDefinition.create(getVersionMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 1))));
        // build also checks that every method in the service descriptor has a handler, so dropping
        // one of the two addMethod calls fails here.
        return builder.build();
    }

    public static MethodDescriptor getGetTextsMethod() {
        MethodDescriptor methodDescriptor;
        // Fast path: one volatile read and no lock once the descriptor exists.
        MethodDescriptor methodDescriptor2 = getGetTextsMethod;
        if (methodDescriptor2 != null) {
            return methodDescriptor2;
        }
        synchronized (TextServiceGrpc.class) {
            // Reads the field again under the lock, because another thread may have built the
            // descriptor while this one waited; without the second read, two descriptors could be
            // made.
            methodDescriptor = getGetTextsMethod;
            if (methodDescriptor == null) {
                MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                builder.setType(MethodDescriptor.MethodType.UNARY);
                // Joins the service and method names with a slash, giving
                // com.app.appText.TextService/getTexts.
                builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.app.appText.TextService", "getTexts"));
                builder.setSampledToLocalTracing(true);
                TextsRequest defaultInstance = TextsRequest.getDefaultInstance();
                ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
                // The default instance supplies the parser the marshaller uses to turn bytes back
                // into a TextsRequest; the response marshaller below does the same for
                // TextsResponse.
                builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
                TextsResponse defaultInstance2 = TextsResponse.getDefaultInstance();
                builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance2));
                methodDescriptor = builder.build();
                // The descriptor is stored only after build returns, so readers of the volatile
                // field never see a half-made descriptor.
                getGetTextsMethod = methodDescriptor;
            }
        }
        return methodDescriptor;
    }

    /**
     * Same lazy, locked build as getGetTextsMethod, for com.app.appText.TextService/getVersion
     * with VersionRequest and VersionResponse marshallers.
     */
    public static MethodDescriptor getGetVersionMethod() {
        MethodDescriptor methodDescriptor;
        MethodDescriptor methodDescriptor2 = getGetVersionMethod;
        if (methodDescriptor2 != null) {
            return methodDescriptor2;
        }
        synchronized (TextServiceGrpc.class) {
            methodDescriptor = getGetVersionMethod;
            if (methodDescriptor == null) {
                MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                builder.setType(MethodDescriptor.MethodType.UNARY);
                builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.app.appText.TextService", "getVersion"));
                builder.setSampledToLocalTracing(true);
                VersionRequest defaultInstance = VersionRequest.getDefaultInstance();
                ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
                builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
                VersionResponse defaultInstance2 = VersionResponse.getDefaultInstance();
                builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance2));
                methodDescriptor = builder.build();
                getGetVersionMethod = methodDescriptor;
            }
        }
        return methodDescriptor;
    }

    /**
     * Same double-checked pattern. It calls the method getters while holding the class lock, which
     * works because Java monitors are reentrant for the same thread.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor descriptor;
        ServiceDescriptor descriptor2 = serviceDescriptor;
        if (descriptor2 != null) {
            return descriptor2;
        }
        synchronized (TextServiceGrpc.class) {
            descriptor = serviceDescriptor;
            if (descriptor == null) {
                // The builder checks that each added method belongs to this service name and that
                // no full name repeats.
                ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("com.app.appText.TextService");
                builder.addMethod(getGetTextsMethod());
                builder.addMethod(getGetVersionMethod());
                descriptor = builder.build();
                serviceDescriptor = descriptor;
            }
        }
        return descriptor;
    }

    public static BlockingStub newBlockingStub(Channel channel) {
        // Stubs start from default call options; per-call settings are added later through copies
        // made by build.
        return (BlockingStub) AbstractBlockingStub.newStub(new AbstractStub.StubFactory() {
            @Override
            public BlockingStub newStub(Channel channel, CallOptions callOptions) {
                return new BlockingStub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static BlockingV2Stub newBlockingV2Stub(Channel channel) {
        // BlockingV2Stub is also created through AbstractBlockingStub; only its call methods
        // differ from BlockingStub.
        return (BlockingV2Stub) AbstractBlockingStub.newStub(new AbstractStub.StubFactory() {
            @Override
            public BlockingV2Stub newStub(Channel channel, CallOptions callOptions) {
                return new BlockingV2Stub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static FutureStub newFutureStub(Channel channel) {
        return (FutureStub) AbstractFutureStub.newStub(new AbstractStub.StubFactory() {
            @Override
            public FutureStub newStub(Channel channel, CallOptions callOptions) {
                return new FutureStub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static AsyncStub newStub(Channel channel) {
        // Async stubs come from AbstractAsyncStub, and their calls report results through a
        // StreamObserver.
        return (AsyncStub) AbstractAsyncStub.newStub(new AbstractStub.StubFactory() {
            @Override
            public AsyncStub newStub(Channel channel, CallOptions callOptions) {
                return new AsyncStub(channel, callOptions, 0);
            }
        }, channel);
    }
}
