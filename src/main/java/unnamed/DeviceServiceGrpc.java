/*
 * Describes a remote device service with nine unary calls and gives both clients and servers what
 * they need to use it. Each call's MethodDescriptor, and the ServiceDescriptor that lists all
 * nine, is built on first request and cached in a volatile static field under a lock on the class.
 * Every later caller gets that same instance. The four stub classes turn a Channel plus
 * CallOptions into calls of each kind by fetching those descriptors. bindService pairs every
 * descriptor with a MethodHandlers instance keyed by a small integer id, so no descriptor is built
 * until stubs or registration first ask for it.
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
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import java.util.HashMap;

/**
 * Holds only static members and nested types. The private constructor keeps it from being
 * instantiated, so everything is reached through the class itself.
 */
public final class DeviceServiceGrpc {

  private DeviceServiceGrpc() {}

  /**
   * Prefix of every full method name built below. generateFullMethodName joins it to a method name
   * with a slash, so SaveDevice becomes com.app.device.DeviceService/SaveDevice.
   * getServiceDescriptor and bindService compare against this same name, so changing it changes
   * the wire path of all nine calls at once.
   */
  public static final java.lang.String SERVICE_NAME = "com.app.device.DeviceService";

  /**
   * Cache for the SaveDevice descriptor. It is volatile so that the unlocked first read in the
   * getter sees either null or a completely built object. Each of the other eight descriptor
   * fields below follows the same pattern.
   */
  private static volatile MethodDescriptor getSaveDeviceMethod;

  /**
   * Returns the same descriptor on every call after the first. The outer check avoids taking the
   * lock once the field is set. The inner check, inside the lock, stops two threads that both saw
   * null from building two different descriptors. The lock is the class object, shared with every
   * other getter here and with getServiceDescriptor.
   */
  public static MethodDescriptor getSaveDeviceMethod() {
    MethodDescriptor getSaveDeviceMethod;
    // Copying the field into the local means the volatile is read once on the fast path, and the
    // local is what gets returned.
    if ((getSaveDeviceMethod = DeviceServiceGrpc.getSaveDeviceMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getSaveDeviceMethod = DeviceServiceGrpc.getSaveDeviceMethod) == null) {
          // A fresh builder is made only by the thread that holds the lock and still finds the
          // field null, so at most one build reaches the field.
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // UNARY means one request message and one response message per call. bindService wraps
          // each handler with ServerCalls.asyncUnaryCall, which matches this type.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // For example, this yields com.app.device.DeviceService/SaveDevice. Both
          // ServiceDescriptor and bindService later check that the part before the slash equals
          // the service name.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SaveDevice"));
          builder.setSampledToLocalTracing(true);
          // The default instance serves only as a prototype. The lite marshaller uses it to find
          // the parser for incoming bytes of this request type, so the request class here must
          // match what callers and handlers use.
          unnamed.SaveDeviceRequest requestPrototype = unnamed.SaveDeviceRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          // The response prototype decides how reply bytes are parsed. SaveDevice, SaveUsername,
          // SaveFcmToken, UpdateLastSeen and UpdateLocation all use this same response type.
          wn0 responsePrototype = wn0.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          // The volatile field is written only after builder.build() returns. Threads that see a
          // non-null value on the unlocked read therefore get the fully built result. The same
          // value goes into the local, which is returned.
          DeviceServiceGrpc.getSaveDeviceMethod = getSaveDeviceMethod = builder.build();
        }
      }
    }
    // Returns the local rather than rereading the volatile, so the caller gets exactly the value
    // seen or built above.
    return getSaveDeviceMethod;
  }

  private static volatile MethodDescriptor getSaveUsernameMethod;

  /**
   * Same lazy build as getSaveDeviceMethod, differing only in the method name SaveUsername and the
   * request prototype. The response type is the one SaveDevice uses.
   */
  public static MethodDescriptor getSaveUsernameMethod() {
    MethodDescriptor getSaveUsernameMethod;
    if ((getSaveUsernameMethod = DeviceServiceGrpc.getSaveUsernameMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getSaveUsernameMethod = DeviceServiceGrpc.getSaveUsernameMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SaveUsername"));
          builder.setSampledToLocalTracing(true);
          unnamed.SaveUsernameRequest requestPrototype = unnamed.SaveUsernameRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          wn0 responsePrototype = wn0.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          DeviceServiceGrpc.getSaveUsernameMethod = getSaveUsernameMethod = builder.build();
        }
      }
    }
    return getSaveUsernameMethod;
  }

  private static volatile MethodDescriptor getSaveFcmTokenMethod;

  /**
   * Builds the SaveFcmToken descriptor once, with full name
   * com.app.device.DeviceService/SaveFcmToken and request type SaveFcmTokenRequest. The response
   * type is shared with the other save and update calls.
   */
  public static MethodDescriptor getSaveFcmTokenMethod() {
    MethodDescriptor getSaveFcmTokenMethod;
    if ((getSaveFcmTokenMethod = DeviceServiceGrpc.getSaveFcmTokenMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getSaveFcmTokenMethod = DeviceServiceGrpc.getSaveFcmTokenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SaveFcmToken"));
          builder.setSampledToLocalTracing(true);
          unnamed.SaveFcmTokenRequest requestPrototype = unnamed.SaveFcmTokenRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          wn0 responsePrototype = wn0.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          DeviceServiceGrpc.getSaveFcmTokenMethod = getSaveFcmTokenMethod = builder.build();
        }
      }
    }
    return getSaveFcmTokenMethod;
  }

  private static volatile MethodDescriptor getUpdateLastSeenMethod;

  /**
   * Builds the UpdateLastSeen descriptor with the same steps. The double check on its own field
   * keeps concurrent first callers from producing two instances.
   */
  public static MethodDescriptor getUpdateLastSeenMethod() {
    MethodDescriptor getUpdateLastSeenMethod;
    if ((getUpdateLastSeenMethod = DeviceServiceGrpc.getUpdateLastSeenMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getUpdateLastSeenMethod = DeviceServiceGrpc.getUpdateLastSeenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateLastSeen"));
          builder.setSampledToLocalTracing(true);
          unnamed.UpdateLastSeenRequest requestPrototype = unnamed.UpdateLastSeenRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          wn0 responsePrototype = wn0.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          DeviceServiceGrpc.getUpdateLastSeenMethod = getUpdateLastSeenMethod = builder.build();
        }
      }
    }
    return getUpdateLastSeenMethod;
  }

  private static volatile MethodDescriptor getUpdateLocationMethod;

  /**
   * Last of the five calls that share one response type. Its request prototype is
   * UpdateLocationRequest.
   */
  public static MethodDescriptor getUpdateLocationMethod() {
    MethodDescriptor getUpdateLocationMethod;
    if ((getUpdateLocationMethod = DeviceServiceGrpc.getUpdateLocationMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getUpdateLocationMethod = DeviceServiceGrpc.getUpdateLocationMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateLocation"));
          builder.setSampledToLocalTracing(true);
          unnamed.UpdateLocationRequest requestPrototype = unnamed.UpdateLocationRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          wn0 responsePrototype = wn0.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          DeviceServiceGrpc.getUpdateLocationMethod = getUpdateLocationMethod = builder.build();
        }
      }
    }
    return getUpdateLocationMethod;
  }

  private static volatile MethodDescriptor getBeginEnrollmentMethod;

  /**
   * BeginEnrollment is the first descriptor whose response type differs. Replies are parsed as
   * BeginResponse, the type BeginSession also uses, so both begin calls return the same message
   * shape.
   */
  public static MethodDescriptor getBeginEnrollmentMethod() {
    MethodDescriptor getBeginEnrollmentMethod;
    if ((getBeginEnrollmentMethod = DeviceServiceGrpc.getBeginEnrollmentMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getBeginEnrollmentMethod = DeviceServiceGrpc.getBeginEnrollmentMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "BeginEnrollment"));
          builder.setSampledToLocalTracing(true);
          unnamed.BeginEnrollmentRequest requestPrototype = unnamed.BeginEnrollmentRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          // BeginResponse prototype here, not the type shared by the save and update calls, so a
          // reply for this method is parsed into BeginResponse.
          unnamed.BeginResponse responsePrototype = unnamed.BeginResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          DeviceServiceGrpc.getBeginEnrollmentMethod = getBeginEnrollmentMethod = builder.build();
        }
      }
    }
    return getBeginEnrollmentMethod;
  }

  private static volatile MethodDescriptor getCompleteEnrollmentMethod;

  /**
   * CompleteEnrollment replies are parsed as CompleteResponse, a type it shares with
   * CompleteSession.
   */
  public static MethodDescriptor getCompleteEnrollmentMethod() {
    MethodDescriptor getCompleteEnrollmentMethod;
    if ((getCompleteEnrollmentMethod = DeviceServiceGrpc.getCompleteEnrollmentMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getCompleteEnrollmentMethod = DeviceServiceGrpc.getCompleteEnrollmentMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CompleteEnrollment"));
          builder.setSampledToLocalTracing(true);
          unnamed.CompleteEnrollmentRequest requestPrototype = unnamed.CompleteEnrollmentRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          unnamed.CompleteResponse responsePrototype = unnamed.CompleteResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          DeviceServiceGrpc.getCompleteEnrollmentMethod = getCompleteEnrollmentMethod = builder.build();
        }
      }
    }
    return getCompleteEnrollmentMethod;
  }

  private static volatile MethodDescriptor getBeginSessionMethod;

  /**
   * BeginSession reuses the BeginResponse response type of BeginEnrollment. Only the method name
   * and the request prototype differ.
   */
  public static MethodDescriptor getBeginSessionMethod() {
    MethodDescriptor getBeginSessionMethod;
    if ((getBeginSessionMethod = DeviceServiceGrpc.getBeginSessionMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getBeginSessionMethod = DeviceServiceGrpc.getBeginSessionMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "BeginSession"));
          builder.setSampledToLocalTracing(true);
          unnamed.BeginSessionRequest requestPrototype = unnamed.BeginSessionRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          unnamed.BeginResponse responsePrototype = unnamed.BeginResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          DeviceServiceGrpc.getBeginSessionMethod = getBeginSessionMethod = builder.build();
        }
      }
    }
    return getBeginSessionMethod;
  }

  private static volatile MethodDescriptor getCompleteSessionMethod;

  /**
   * CompleteSession, the ninth descriptor, shares CompleteResponse with CompleteEnrollment.
   * getServiceDescriptor adds it last, matching its method id of 8.
   */
  public static MethodDescriptor getCompleteSessionMethod() {
    MethodDescriptor getCompleteSessionMethod;
    if ((getCompleteSessionMethod = DeviceServiceGrpc.getCompleteSessionMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getCompleteSessionMethod = DeviceServiceGrpc.getCompleteSessionMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CompleteSession"));
          builder.setSampledToLocalTracing(true);
          unnamed.CompleteSessionRequest requestPrototype = unnamed.CompleteSessionRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          unnamed.CompleteResponse responsePrototype = unnamed.CompleteResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          DeviceServiceGrpc.getCompleteSessionMethod = getCompleteSessionMethod = builder.build();
        }
      }
    }
    return getCompleteSessionMethod;
  }

  /**
   * Creates a new async stub for the service.
   */
  public static AsyncStub newStub(Channel channel) {
    // The factory lets the library create this stub, and later copies with changed call options,
    // through AsyncStub's private constructor. The cast back to AsyncStub is needed because the
    // factory is used without a type argument.
    return (AsyncStub) AbstractAsyncStub.newStub(new AbstractStub.StubFactory() {
        @java.lang.Override
        public AsyncStub newStub(Channel channel, CallOptions callOptions) {
          return new AsyncStub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * Creates a new blocking stub whose calls throw checked exceptions.
   */
  public static BlockingV2Stub newBlockingV2Stub(
      Channel channel) {
    // Uses AbstractBlockingStub.newStub with a factory for BlockingV2Stub. BlockingV2Stub and
    // BlockingStub each get their own factory, so the library builds the right class for each.
    return (BlockingV2Stub) AbstractBlockingStub.newStub(new AbstractStub.StubFactory() {
        @java.lang.Override
        public BlockingV2Stub newStub(Channel channel, CallOptions callOptions) {
          return new BlockingV2Stub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * Creates a new blocking stub for the service.
   */
  public static BlockingStub newBlockingStub(
      Channel channel) {
    // Same factory pattern as newBlockingV2Stub, producing BlockingStub, whose methods declare no
    // checked exception.
    return (BlockingStub) AbstractBlockingStub.newStub(new AbstractStub.StubFactory() {
        @java.lang.Override
        public BlockingStub newStub(Channel channel, CallOptions callOptions) {
          return new BlockingStub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * Creates a new future-style stub for the service.
   */
  public static FutureStub newFutureStub(
      Channel channel) {
    // Uses AbstractFutureStub.newStub. Each method of the resulting stub returns a
    // ListenableFuture instead of a response object.
    return (FutureStub) AbstractFutureStub.newStub(new AbstractStub.StubFactory() {
        @java.lang.Override
        public FutureStub newStub(Channel channel, CallOptions callOptions) {
          return new FutureStub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service DeviceService.
   */
  public static final class AsyncStub
      extends AbstractAsyncStub {
    /**
     * Private so that instances come only from newStub or from build, which always pass a channel
     * together with its call options.
     */
    private AsyncStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the library when a copy with different CallOptions is requested, such as a new
     * deadline. Returning a new AsyncStub keeps the subclass, and so these methods, on the copy.
     */
    @java.lang.Override
    public AsyncStub build(
        Channel channel, CallOptions callOptions) {
      return new AsyncStub(channel, callOptions);
    }

    /**
     * Creates a new ClientCall from this stub's channel with the cached SaveDevice descriptor and
     * this stub's call options. It then passes that call, the request and the observer to es.a.
     * The method returns nothing itself, so any reply can reach the caller only through
     * responseObserver.
     */
    public void saveDevice(unnamed.SaveDeviceRequest request,
        StreamObserver responseObserver) {
      es.a(
          getChannel().newCall(getSaveDeviceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same shape as saveDevice with the SaveUsername descriptor. A new ClientCall is made on every
     * invocation, so one call object never serves two requests.
     */
    public void saveUsername(unnamed.SaveUsernameRequest request,
        StreamObserver responseObserver) {
      es.a(
          getChannel().newCall(getSaveUsernameMethod(), getCallOptions()), request, responseObserver);
    }

    public void saveFcmToken(unnamed.SaveFcmTokenRequest request,
        StreamObserver responseObserver) {
      es.a(
          getChannel().newCall(getSaveFcmTokenMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateLastSeen(unnamed.UpdateLastSeenRequest request,
        StreamObserver responseObserver) {
      es.a(
          getChannel().newCall(getUpdateLastSeenMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateLocation(unnamed.UpdateLocationRequest request,
        StreamObserver responseObserver) {
      es.a(
          getChannel().newCall(getUpdateLocationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The begin and complete methods follow the same pattern. Only the descriptor chosen decides
     * which remote method is named and how its reply is parsed.
     */
    public void beginEnrollment(unnamed.BeginEnrollmentRequest request,
        StreamObserver responseObserver) {
      es.a(
          getChannel().newCall(getBeginEnrollmentMethod(), getCallOptions()), request, responseObserver);
    }

    public void completeEnrollment(unnamed.CompleteEnrollmentRequest request,
        StreamObserver responseObserver) {
      es.a(
          getChannel().newCall(getCompleteEnrollmentMethod(), getCallOptions()), request, responseObserver);
    }

    public void beginSession(unnamed.BeginSessionRequest request,
        StreamObserver responseObserver) {
      es.a(
          getChannel().newCall(getBeginSessionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Last async method. getCompleteSessionMethod builds its descriptor here on first use, unless
     * getServiceDescriptor or bindService has already built it.
     */
    public void completeSession(unnamed.CompleteSessionRequest request,
        StreamObserver responseObserver) {
      es.a(
          getChannel().newCall(getCompleteSessionMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service DeviceService.
   */
  public static final class BlockingV2Stub
      extends AbstractBlockingStub {
    private BlockingV2Stub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets the library make copies with changed CallOptions while keeping the BlockingV2Stub type
     * and its checked-exception methods.
     */
    @java.lang.Override
    public BlockingV2Stub build(
        Channel channel, CallOptions callOptions) {
      return new BlockingV2Stub(channel, callOptions);
    }

    /**
     * Unlike the async stub, these methods pass the channel, descriptor and call options
     * separately to es.d instead of creating the ClientCall themselves. The result is cast to the
     * response type named by the descriptor's response prototype. If this cast and that prototype
     * ever disagree, the call fails with ClassCastException.
     */
    public wn0 saveDevice(unnamed.SaveDeviceRequest request) throws tp2 {
      return (wn0) es.d(
          getChannel(), getSaveDeviceMethod(), getCallOptions(), request);
    }

    public wn0 saveUsername(unnamed.SaveUsernameRequest request) throws tp2 {
      return (wn0) es.d(
          getChannel(), getSaveUsernameMethod(), getCallOptions(), request);
    }

    public wn0 saveFcmToken(unnamed.SaveFcmTokenRequest request) throws tp2 {
      return (wn0) es.d(
          getChannel(), getSaveFcmTokenMethod(), getCallOptions(), request);
    }

    public wn0 updateLastSeen(unnamed.UpdateLastSeenRequest request) throws tp2 {
      return (wn0) es.d(
          getChannel(), getUpdateLastSeenMethod(), getCallOptions(), request);
    }

    public wn0 updateLocation(unnamed.UpdateLocationRequest request) throws tp2 {
      return (wn0) es.d(
          getChannel(), getUpdateLocationMethod(), getCallOptions(), request);
    }

    /**
     * The cast to BeginResponse matches the response prototype set in getBeginEnrollmentMethod.
     */
    public unnamed.BeginResponse beginEnrollment(unnamed.BeginEnrollmentRequest request) throws tp2 {
      return (unnamed.BeginResponse) es.d(
          getChannel(), getBeginEnrollmentMethod(), getCallOptions(), request);
    }

    /**
     * The cast to CompleteResponse matches the response prototype set in
     * getCompleteEnrollmentMethod.
     */
    public unnamed.CompleteResponse completeEnrollment(unnamed.CompleteEnrollmentRequest request) throws tp2 {
      return (unnamed.CompleteResponse) es.d(
          getChannel(), getCompleteEnrollmentMethod(), getCallOptions(), request);
    }

    public unnamed.BeginResponse beginSession(unnamed.BeginSessionRequest request) throws tp2 {
      return (unnamed.BeginResponse) es.d(
          getChannel(), getBeginSessionMethod(), getCallOptions(), request);
    }

    public unnamed.CompleteResponse completeSession(unnamed.CompleteSessionRequest request) throws tp2 {
      return (unnamed.CompleteResponse) es.d(
          getChannel(), getCompleteSessionMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service DeviceService.
   */
  public static final class BlockingStub
      extends AbstractBlockingStub {
    private BlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Keeps copies of the same BlockingStub class when the call options change.
     */
    @java.lang.Override
    public BlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new BlockingStub(channel, callOptions);
    }

    /**
     * Differs from the BlockingV2Stub version only in calling es.c and declaring no checked
     * exception. The response casts follow the same descriptor prototypes.
     */
    public wn0 saveDevice(unnamed.SaveDeviceRequest request) {
      return (wn0) es.c(
          getChannel(), getSaveDeviceMethod(), getCallOptions(), request);
    }

    public wn0 saveUsername(unnamed.SaveUsernameRequest request) {
      return (wn0) es.c(
          getChannel(), getSaveUsernameMethod(), getCallOptions(), request);
    }

    public wn0 saveFcmToken(unnamed.SaveFcmTokenRequest request) {
      return (wn0) es.c(
          getChannel(), getSaveFcmTokenMethod(), getCallOptions(), request);
    }

    public wn0 updateLastSeen(unnamed.UpdateLastSeenRequest request) {
      return (wn0) es.c(
          getChannel(), getUpdateLastSeenMethod(), getCallOptions(), request);
    }

    public wn0 updateLocation(unnamed.UpdateLocationRequest request) {
      return (wn0) es.c(
          getChannel(), getUpdateLocationMethod(), getCallOptions(), request);
    }

    /**
     * Return types mirror the descriptors: BeginResponse for both begin calls, CompleteResponse
     * for both complete calls, and the shared save type for the other five.
     */
    public unnamed.BeginResponse beginEnrollment(unnamed.BeginEnrollmentRequest request) {
      return (unnamed.BeginResponse) es.c(
          getChannel(), getBeginEnrollmentMethod(), getCallOptions(), request);
    }

    public unnamed.CompleteResponse completeEnrollment(unnamed.CompleteEnrollmentRequest request) {
      return (unnamed.CompleteResponse) es.c(
          getChannel(), getCompleteEnrollmentMethod(), getCallOptions(), request);
    }

    public unnamed.BeginResponse beginSession(unnamed.BeginSessionRequest request) {
      return (unnamed.BeginResponse) es.c(
          getChannel(), getBeginSessionMethod(), getCallOptions(), request);
    }

    public unnamed.CompleteResponse completeSession(unnamed.CompleteSessionRequest request) {
      return (unnamed.CompleteResponse) es.c(
          getChannel(), getCompleteSessionMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do future-style rpc calls to service DeviceService.
   */
  public static final class FutureStub
      extends AbstractFutureStub {
    private FutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FutureStub build(
        Channel channel, CallOptions callOptions) {
      return new FutureStub(channel, callOptions);
    }

    /**
     * Returns what es.f gives for a fresh ClientCall. Because ListenableFuture is used without a
     * type argument, callers must cast the future's value to the descriptor's response type
     * themselves.
     */
    public ListenableFuture saveDevice(
        unnamed.SaveDeviceRequest request) {
      return es.f(
          getChannel().newCall(getSaveDeviceMethod(), getCallOptions()), request);
    }

    public ListenableFuture saveUsername(
        unnamed.SaveUsernameRequest request) {
      return es.f(
          getChannel().newCall(getSaveUsernameMethod(), getCallOptions()), request);
    }

    public ListenableFuture saveFcmToken(
        unnamed.SaveFcmTokenRequest request) {
      return es.f(
          getChannel().newCall(getSaveFcmTokenMethod(), getCallOptions()), request);
    }

    public ListenableFuture updateLastSeen(
        unnamed.UpdateLastSeenRequest request) {
      return es.f(
          getChannel().newCall(getUpdateLastSeenMethod(), getCallOptions()), request);
    }

    public ListenableFuture updateLocation(
        unnamed.UpdateLocationRequest request) {
      return es.f(
          getChannel().newCall(getUpdateLocationMethod(), getCallOptions()), request);
    }

    /**
     * Same as the other future methods. The value a caller later reads from this future should be
     * cast to BeginResponse, as the descriptor's prototype says.
     */
    public ListenableFuture beginEnrollment(
        unnamed.BeginEnrollmentRequest request) {
      return es.f(
          getChannel().newCall(getBeginEnrollmentMethod(), getCallOptions()), request);
    }

    public ListenableFuture completeEnrollment(
        unnamed.CompleteEnrollmentRequest request) {
      return es.f(
          getChannel().newCall(getCompleteEnrollmentMethod(), getCallOptions()), request);
    }

    public ListenableFuture beginSession(
        unnamed.BeginSessionRequest request) {
      return es.f(
          getChannel().newCall(getBeginSessionMethod(), getCallOptions()), request);
    }

    public ListenableFuture completeSession(
        unnamed.CompleteSessionRequest request) {
      return es.f(
          getChannel().newCall(getCompleteSessionMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0 to 8 follow the order in which bindService registers the methods and
   * getServiceDescriptor lists them. Each id must stay distinct, because MethodHandlers.invoke
   * picks its branch by this value.
   */
  private static final int METHODID_SAVE_DEVICE = 0;
  private static final int METHODID_SAVE_USERNAME = 1;
  private static final int METHODID_SAVE_FCM_TOKEN = 2;
  private static final int METHODID_UPDATE_LAST_SEEN = 3;
  private static final int METHODID_UPDATE_LOCATION = 4;
  private static final int METHODID_BEGIN_ENROLLMENT = 5;
  private static final int METHODID_COMPLETE_ENROLLMENT = 6;
  private static final int METHODID_BEGIN_SESSION = 7;
  /**
   * Any id outside 0 to 8 reaches the default branch of both invoke methods and raises
   * AssertionError.
   */
  private static final int METHODID_COMPLETE_SESSION = 8;

  /**
   * bindService creates one instance per method, and the int id alone picks the request type to
   * expect. It implements both the unary and the bidirectional streaming interfaces, but
   * bindService wraps it only with asyncUnaryCall.
   */
  public static final class MethodHandlers implements ServerCalls.UnaryMethod, ServerCalls.BidiStreamingMethod {
    private AsyncService serviceImpl;
    /**
     * Fixed at construction and the only field that invoke reads.
     */
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.methodId = methodId;
    }

    /**
     * Receives a request already parsed by the request marshaller of the descriptor it was
     * registered with. For id 0 the request must be a SaveDeviceRequest, for id 5 a
     * BeginEnrollmentRequest, and so on in id order. A request of another class fails the cast
     * with ClassCastException.
     */
    public void invoke(Object request, StreamObserver responseObserver) {
      // No service implementation is held, so every call fails after the request type check.
      switch (methodId) {
        case METHODID_SAVE_DEVICE: {
          unnamed.SaveDeviceRequest saveDeviceRequest = (unnamed.SaveDeviceRequest) request;
          throw null;
        }
        case METHODID_SAVE_USERNAME: {
          unnamed.SaveUsernameRequest saveUsernameRequest = (unnamed.SaveUsernameRequest) request;
          throw null;
        }
        case METHODID_SAVE_FCM_TOKEN: {
          unnamed.SaveFcmTokenRequest saveFcmTokenRequest = (unnamed.SaveFcmTokenRequest) request;
          throw null;
        }
        case METHODID_UPDATE_LAST_SEEN: {
          unnamed.UpdateLastSeenRequest updateLastSeenRequest = (unnamed.UpdateLastSeenRequest) request;
          throw null;
        }
        case METHODID_UPDATE_LOCATION: {
          unnamed.UpdateLocationRequest updateLocationRequest = (unnamed.UpdateLocationRequest) request;
          throw null;
        }
        case METHODID_BEGIN_ENROLLMENT: {
          unnamed.BeginEnrollmentRequest beginEnrollmentRequest = (unnamed.BeginEnrollmentRequest) request;
          throw null;
        }
        case METHODID_COMPLETE_ENROLLMENT: {
          unnamed.CompleteEnrollmentRequest completeEnrollmentRequest = (unnamed.CompleteEnrollmentRequest) request;
          throw null;
        }
        case METHODID_BEGIN_SESSION: {
          unnamed.BeginSessionRequest beginSessionRequest = (unnamed.BeginSessionRequest) request;
          throw null;
        }
        case METHODID_COMPLETE_SESSION: {
          unnamed.CompleteSessionRequest completeSessionRequest = (unnamed.CompleteSessionRequest) request;
          throw null;
        }
        // Reached only for an id outside 0 to 8.
        default:
          throw new AssertionError();
      }
    }

    /**
     * This streaming entry point has no cases because all nine descriptors are UNARY. bindService
     * never registers a streaming handler, and any call here raises AssertionError.
     */
    public StreamObserver invoke(
        StreamObserver responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Registers all nine methods on a ServerServiceDefinition built from getServiceDescriptor. For
   * each method it fetches the cached descriptor and pairs it with a MethodHandlers wrapped by
   * ServerCalls.asyncUnaryCall. It then checks the descriptor's service part against the service
   * name and checks the full name against those already added. Only after those checks is the
   * method added to the builder.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    // Building the service descriptor first also builds all nine method descriptors, so the
    // getters below return cached instances.
    ServiceDescriptor serviceDescriptor = getServiceDescriptor();
    // A builder created with a descriptor is checked at build time. The added methods must match
    // that descriptor's method list one for one, so skipping a method here, or adding an extra
    // one, makes build fail.
    ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(serviceDescriptor);

    // Every method must belong to this service and may be registered only once.
    MethodDescriptor saveDeviceMethod = getSaveDeviceMethod();
    new MethodHandlers(service, METHODID_SAVE_DEVICE);
    ff2.m(saveDeviceMethod, "method must not be null");
    ServerMethodDefinition saveDeviceDefinition = ServerMethodDefinition.create(saveDeviceMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_SAVE_DEVICE)));
    // Read once and reused for all nine service-name checks.
    String serviceName = serviceDescriptor.getName();
    // getServiceName takes the text before the last slash of the full name. So
    // com.app.device.DeviceService/SaveDevice gives com.app.device.DeviceService, which equals
    // serviceName, and the flag is true.
    boolean saveDeviceInService = serviceName.equals(saveDeviceMethod.getServiceName());
    String saveDeviceName = saveDeviceMethod.getFullMethodName();
    ff2.k(saveDeviceInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, saveDeviceName);
    // Local map of the full names registered so far. It exists only for the duplicate check on
    // each method and is dropped when bindService returns.
    HashMap methods = new HashMap();
    // The flag passed is true while the name is new. For this first method the map is still empty,
    // so it is true here.
    ff2.r(saveDeviceName, "Method by same name already registered: %s", !methods.containsKey(saveDeviceName));
    // The name is recorded before the next method is handled, so that method's duplicate check can
    // see it.
    methods.put(saveDeviceName, saveDeviceDefinition);
    builder.addMethod(saveDeviceDefinition);

    MethodDescriptor saveUsernameMethod = getSaveUsernameMethod();
    new MethodHandlers(service, METHODID_SAVE_USERNAME);
    ff2.m(saveUsernameMethod, "method must not be null");
    ServerMethodDefinition saveUsernameDefinition = ServerMethodDefinition.create(saveUsernameMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_SAVE_USERNAME)));
    boolean saveUsernameInService = serviceName.equals(saveUsernameMethod.getServiceName());
    String saveUsernameName = saveUsernameMethod.getFullMethodName();
    ff2.k(saveUsernameInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, saveUsernameName);
    // The nine method strings are all different, so none of these checks meets a duplicate unless
    // a name below is changed to match another.
    ff2.r(saveUsernameName, "Method by same name already registered: %s", !methods.containsKey(saveUsernameName));
    methods.put(saveUsernameName, saveUsernameDefinition);
    builder.addMethod(saveUsernameDefinition);

    MethodDescriptor saveFcmTokenMethod = getSaveFcmTokenMethod();
    new MethodHandlers(service, METHODID_SAVE_FCM_TOKEN);
    ff2.m(saveFcmTokenMethod, "method must not be null");
    ServerMethodDefinition saveFcmTokenDefinition = ServerMethodDefinition.create(saveFcmTokenMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_SAVE_FCM_TOKEN)));
    boolean saveFcmTokenInService = serviceName.equals(saveFcmTokenMethod.getServiceName());
    String saveFcmTokenName = saveFcmTokenMethod.getFullMethodName();
    ff2.k(saveFcmTokenInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, saveFcmTokenName);
    ff2.r(saveFcmTokenName, "Method by same name already registered: %s", !methods.containsKey(saveFcmTokenName));
    methods.put(saveFcmTokenName, saveFcmTokenDefinition);
    builder.addMethod(saveFcmTokenDefinition);

    MethodDescriptor updateLastSeenMethod = getUpdateLastSeenMethod();
    new MethodHandlers(service, METHODID_UPDATE_LAST_SEEN);
    ff2.m(updateLastSeenMethod, "method must not be null");
    ServerMethodDefinition updateLastSeenDefinition = ServerMethodDefinition.create(updateLastSeenMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_UPDATE_LAST_SEEN)));
    boolean updateLastSeenInService = serviceName.equals(updateLastSeenMethod.getServiceName());
    String updateLastSeenName = updateLastSeenMethod.getFullMethodName();
    ff2.k(updateLastSeenInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, updateLastSeenName);
    ff2.r(updateLastSeenName, "Method by same name already registered: %s", !methods.containsKey(updateLastSeenName));
    methods.put(updateLastSeenName, updateLastSeenDefinition);
    builder.addMethod(updateLastSeenDefinition);

    MethodDescriptor updateLocationMethod = getUpdateLocationMethod();
    new MethodHandlers(service, METHODID_UPDATE_LOCATION);
    ff2.m(updateLocationMethod, "method must not be null");
    ServerMethodDefinition updateLocationDefinition = ServerMethodDefinition.create(updateLocationMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_UPDATE_LOCATION)));
    boolean updateLocationInService = serviceName.equals(updateLocationMethod.getServiceName());
    String updateLocationName = updateLocationMethod.getFullMethodName();
    ff2.k(updateLocationInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, updateLocationName);
    ff2.r(updateLocationName, "Method by same name already registered: %s", !methods.containsKey(updateLocationName));
    methods.put(updateLocationName, updateLocationDefinition);
    builder.addMethod(updateLocationDefinition);

    // From here on the descriptors carry BeginResponse or CompleteResponse replies, but the
    // registration steps are identical.
    MethodDescriptor beginEnrollmentMethod = getBeginEnrollmentMethod();
    new MethodHandlers(service, METHODID_BEGIN_ENROLLMENT);
    ff2.m(beginEnrollmentMethod, "method must not be null");
    ServerMethodDefinition beginEnrollmentDefinition = ServerMethodDefinition.create(beginEnrollmentMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_BEGIN_ENROLLMENT)));
    boolean beginEnrollmentInService = serviceName.equals(beginEnrollmentMethod.getServiceName());
    String beginEnrollmentName = beginEnrollmentMethod.getFullMethodName();
    ff2.k(beginEnrollmentInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, beginEnrollmentName);
    ff2.r(beginEnrollmentName, "Method by same name already registered: %s", !methods.containsKey(beginEnrollmentName));
    methods.put(beginEnrollmentName, beginEnrollmentDefinition);
    builder.addMethod(beginEnrollmentDefinition);

    MethodDescriptor completeEnrollmentMethod = getCompleteEnrollmentMethod();
    new MethodHandlers(service, METHODID_COMPLETE_ENROLLMENT);
    ff2.m(completeEnrollmentMethod, "method must not be null");
    ServerMethodDefinition completeEnrollmentDefinition = ServerMethodDefinition.create(completeEnrollmentMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_COMPLETE_ENROLLMENT)));
    boolean completeEnrollmentInService = serviceName.equals(completeEnrollmentMethod.getServiceName());
    String completeEnrollmentName = completeEnrollmentMethod.getFullMethodName();
    ff2.k(completeEnrollmentInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, completeEnrollmentName);
    ff2.r(completeEnrollmentName, "Method by same name already registered: %s", !methods.containsKey(completeEnrollmentName));
    methods.put(completeEnrollmentName, completeEnrollmentDefinition);
    builder.addMethod(completeEnrollmentDefinition);

    MethodDescriptor beginSessionMethod = getBeginSessionMethod();
    new MethodHandlers(service, METHODID_BEGIN_SESSION);
    ff2.m(beginSessionMethod, "method must not be null");
    ServerMethodDefinition beginSessionDefinition = ServerMethodDefinition.create(beginSessionMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_BEGIN_SESSION)));
    boolean beginSessionInService = serviceName.equals(beginSessionMethod.getServiceName());
    String beginSessionName = beginSessionMethod.getFullMethodName();
    ff2.k(beginSessionInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, beginSessionName);
    ff2.r(beginSessionName, "Method by same name already registered: %s", !methods.containsKey(beginSessionName));
    methods.put(beginSessionName, beginSessionDefinition);
    builder.addMethod(beginSessionDefinition);

    // Ninth and last registration. After it the map holds nine full names, the same nine the
    // service descriptor lists.
    MethodDescriptor completeSessionMethod = getCompleteSessionMethod();
    new MethodHandlers(service, METHODID_COMPLETE_SESSION);
    ff2.m(completeSessionMethod, "method must not be null");
    ServerMethodDefinition completeSessionDefinition = ServerMethodDefinition.create(completeSessionMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_COMPLETE_SESSION)));
    boolean completeSessionInService = serviceName.equals(completeSessionMethod.getServiceName());
    String completeSessionName = completeSessionMethod.getFullMethodName();
    ff2.k(completeSessionInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, completeSessionName);
    ff2.r(completeSessionName, "Method by same name already registered: %s", !methods.containsKey(completeSessionName));
    methods.put(completeSessionName, completeSessionDefinition);
    builder.addMethod(completeSessionDefinition);

    // Only the builder's contents reach the result. The name map used for duplicate checks is not
    // part of the returned definition.
    return builder.build();
  }

  /**
   * Cached service descriptor, published with the same volatile double check as the method
   * descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Builds, once, the descriptor that names the service and lists all nine methods. It calls the
   * nine getters while holding the class lock, and those getters take the same lock. Java allows
   * this because synchronized locks are reentrant for the thread that owns them.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DeviceServiceGrpc.class) {
        // Reread under the lock because another thread may have built and published the descriptor
        // between the first read and getting the lock.
        result = serviceDescriptor;
        if (result == null) {
          // Uses SERVICE_NAME, the same prefix the method descriptors were built with.
          // ServiceDescriptor's build rejects a method whose service part differs or whose full
          // name repeats.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getSaveDeviceMethod());
          builder.addMethod(getSaveUsernameMethod());
          builder.addMethod(getSaveFcmTokenMethod());
          builder.addMethod(getUpdateLastSeenMethod());
          builder.addMethod(getUpdateLocationMethod());
          builder.addMethod(getBeginEnrollmentMethod());
          builder.addMethod(getCompleteEnrollmentMethod());
          builder.addMethod(getBeginSessionMethod());
          // Methods are added in the same order as their ids, 0 to 8.
          builder.addMethod(getCompleteSessionMethod());
          // The field is assigned only after build returns, so the unlocked read above never sees
          // a partly built descriptor.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
