package unnamed;

import java.util.HashMap;

public final class DeviceServiceGrpc {

  private DeviceServiceGrpc() {}

  /**
   * This name feeds every method's full name and the service descriptor. Changing it changes what
   * callers must address, and it must still match the descriptor that bindService checks against.
   */
  public static final java.lang.String SERVICE_NAME = "com.app.device.DeviceService";

  private static volatile et1 getSaveDeviceMethod;

  public static et1 getSaveDeviceMethod() {
    et1 getSaveDeviceMethod;
    // This is the first, unlocked read. Once the field is set, later calls return it without
    // taking the class lock.
    if ((getSaveDeviceMethod = DeviceServiceGrpc.getSaveDeviceMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        // This second read, under the lock, stops a thread that lost the race from building a
        // second instance. Another thread may have set the field between the first read and
        // entering the lock.
        if ((getSaveDeviceMethod = DeviceServiceGrpc.getSaveDeviceMethod) == null) {
          o builder = et1.b();
          // Every method of this service is declared UNARY. The observer-returning invoke in
          // MethodHandlers therefore has no case to handle.
          builder.d = dt1.UNARY;
          // The full name is built from SERVICE_NAME plus the method name. bindService later
          // checks that each method's service part equals the descriptor's service name.
          builder.e = et1.a(SERVICE_NAME, "SaveDevice");
          builder.a = true;
          unnamed.SaveDeviceRequest requestPrototype = unnamed.SaveDeviceRequest.getDefaultInstance();
          nr0 registry = k52.a;
          // The request side is built from the request type's default instance. The response side,
          // set two lines below, is built the same way from the response default instance.
          builder.b = new j52(requestPrototype);
          wn0 responsePrototype = wn0.getDefaultInstance();
          builder.c_2 = new j52(responsePrototype);
          // The volatile field is written only after builder.b() returns. Threads that see a
          // non-null value on the unlocked read therefore get the fully built result. The same
          // value goes into the local, which is returned.
          DeviceServiceGrpc.getSaveDeviceMethod = getSaveDeviceMethod = builder.b();
        }
      }
    }
    return getSaveDeviceMethod;
  }

  private static volatile et1 getSaveUsernameMethod;

  public static et1 getSaveUsernameMethod() {
    et1 getSaveUsernameMethod;
    if ((getSaveUsernameMethod = DeviceServiceGrpc.getSaveUsernameMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        // Same double-checked pattern as getSaveDeviceMethod. Both the read and the write use the
        // static volatile field, and locking is on the class.
        if ((getSaveUsernameMethod = DeviceServiceGrpc.getSaveUsernameMethod) == null) {
          o builder = et1.b();
          builder.d = dt1.UNARY;
          builder.e = et1.a(SERVICE_NAME, "SaveUsername");
          builder.a = true;
          unnamed.SaveUsernameRequest requestPrototype = unnamed.SaveUsernameRequest.getDefaultInstance();
          nr0 registry = k52.a;
          builder.b = new j52(requestPrototype);
          wn0 responsePrototype = wn0.getDefaultInstance();
          builder.c_2 = new j52(responsePrototype);
          DeviceServiceGrpc.getSaveUsernameMethod = getSaveUsernameMethod = builder.b();
        }
      }
    }
    return getSaveUsernameMethod;
  }

  private static volatile et1 getSaveFcmTokenMethod;

  public static et1 getSaveFcmTokenMethod() {
    et1 getSaveFcmTokenMethod;
    if ((getSaveFcmTokenMethod = DeviceServiceGrpc.getSaveFcmTokenMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getSaveFcmTokenMethod = DeviceServiceGrpc.getSaveFcmTokenMethod) == null) {
          o builder = et1.b();
          builder.d = dt1.UNARY;
          builder.e = et1.a(SERVICE_NAME, "SaveFcmToken");
          builder.a = true;
          unnamed.SaveFcmTokenRequest requestPrototype = unnamed.SaveFcmTokenRequest.getDefaultInstance();
          nr0 registry = k52.a;
          builder.b = new j52(requestPrototype);
          wn0 responsePrototype = wn0.getDefaultInstance();
          builder.c_2 = new j52(responsePrototype);
          DeviceServiceGrpc.getSaveFcmTokenMethod = getSaveFcmTokenMethod = builder.b();
        }
      }
    }
    return getSaveFcmTokenMethod;
  }

  private static volatile et1 getUpdateLastSeenMethod;

  public static et1 getUpdateLastSeenMethod() {
    et1 getUpdateLastSeenMethod;
    if ((getUpdateLastSeenMethod = DeviceServiceGrpc.getUpdateLastSeenMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getUpdateLastSeenMethod = DeviceServiceGrpc.getUpdateLastSeenMethod) == null) {
          o builder = et1.b();
          builder.d = dt1.UNARY;
          builder.e = et1.a(SERVICE_NAME, "UpdateLastSeen");
          builder.a = true;
          unnamed.UpdateLastSeenRequest requestPrototype = unnamed.UpdateLastSeenRequest.getDefaultInstance();
          nr0 registry = k52.a;
          builder.b = new j52(requestPrototype);
          wn0 responsePrototype = wn0.getDefaultInstance();
          builder.c_2 = new j52(responsePrototype);
          DeviceServiceGrpc.getUpdateLastSeenMethod = getUpdateLastSeenMethod = builder.b();
        }
      }
    }
    return getUpdateLastSeenMethod;
  }

  private static volatile et1 getUpdateLocationMethod;

  public static et1 getUpdateLocationMethod() {
    et1 getUpdateLocationMethod;
    if ((getUpdateLocationMethod = DeviceServiceGrpc.getUpdateLocationMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getUpdateLocationMethod = DeviceServiceGrpc.getUpdateLocationMethod) == null) {
          o builder = et1.b();
          builder.d = dt1.UNARY;
          builder.e = et1.a(SERVICE_NAME, "UpdateLocation");
          builder.a = true;
          unnamed.UpdateLocationRequest requestPrototype = unnamed.UpdateLocationRequest.getDefaultInstance();
          nr0 registry = k52.a;
          builder.b = new j52(requestPrototype);
          wn0 responsePrototype = wn0.getDefaultInstance();
          builder.c_2 = new j52(responsePrototype);
          DeviceServiceGrpc.getUpdateLocationMethod = getUpdateLocationMethod = builder.b();
        }
      }
    }
    return getUpdateLocationMethod;
  }

  private static volatile et1 getBeginEnrollmentMethod;

  public static et1 getBeginEnrollmentMethod() {
    et1 getBeginEnrollmentMethod;
    if ((getBeginEnrollmentMethod = DeviceServiceGrpc.getBeginEnrollmentMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getBeginEnrollmentMethod = DeviceServiceGrpc.getBeginEnrollmentMethod) == null) {
          o builder = et1.b();
          builder.d = dt1.UNARY;
          builder.e = et1.a(SERVICE_NAME, "BeginEnrollment");
          builder.a = true;
          unnamed.BeginEnrollmentRequest requestPrototype = unnamed.BeginEnrollmentRequest.getDefaultInstance();
          nr0 registry = k52.a;
          builder.b = new j52(requestPrototype);
          unnamed.BeginResponse responsePrototype = unnamed.BeginResponse.getDefaultInstance();
          builder.c_2 = new j52(responsePrototype);
          // BeginEnrollment and BeginSession both answer with BeginResponse. CompleteEnrollment
          // and CompleteSession both answer with CompleteResponse.
          DeviceServiceGrpc.getBeginEnrollmentMethod = getBeginEnrollmentMethod = builder.b();
        }
      }
    }
    return getBeginEnrollmentMethod;
  }

  private static volatile et1 getCompleteEnrollmentMethod;

  public static et1 getCompleteEnrollmentMethod() {
    et1 getCompleteEnrollmentMethod;
    if ((getCompleteEnrollmentMethod = DeviceServiceGrpc.getCompleteEnrollmentMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getCompleteEnrollmentMethod = DeviceServiceGrpc.getCompleteEnrollmentMethod) == null) {
          o builder = et1.b();
          builder.d = dt1.UNARY;
          builder.e = et1.a(SERVICE_NAME, "CompleteEnrollment");
          builder.a = true;
          unnamed.CompleteEnrollmentRequest requestPrototype = unnamed.CompleteEnrollmentRequest.getDefaultInstance();
          nr0 registry = k52.a;
          builder.b = new j52(requestPrototype);
          unnamed.CompleteResponse responsePrototype = unnamed.CompleteResponse.getDefaultInstance();
          builder.c_2 = new j52(responsePrototype);
          DeviceServiceGrpc.getCompleteEnrollmentMethod = getCompleteEnrollmentMethod = builder.b();
        }
      }
    }
    return getCompleteEnrollmentMethod;
  }

  private static volatile et1 getBeginSessionMethod;

  public static et1 getBeginSessionMethod() {
    et1 getBeginSessionMethod;
    if ((getBeginSessionMethod = DeviceServiceGrpc.getBeginSessionMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getBeginSessionMethod = DeviceServiceGrpc.getBeginSessionMethod) == null) {
          o builder = et1.b();
          builder.d = dt1.UNARY;
          builder.e = et1.a(SERVICE_NAME, "BeginSession");
          builder.a = true;
          unnamed.BeginSessionRequest requestPrototype = unnamed.BeginSessionRequest.getDefaultInstance();
          nr0 registry = k52.a;
          builder.b = new j52(requestPrototype);
          unnamed.BeginResponse responsePrototype = unnamed.BeginResponse.getDefaultInstance();
          builder.c_2 = new j52(responsePrototype);
          DeviceServiceGrpc.getBeginSessionMethod = getBeginSessionMethod = builder.b();
        }
      }
    }
    return getBeginSessionMethod;
  }

  private static volatile et1 getCompleteSessionMethod;

  public static et1 getCompleteSessionMethod() {
    et1 getCompleteSessionMethod;
    if ((getCompleteSessionMethod = DeviceServiceGrpc.getCompleteSessionMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getCompleteSessionMethod = DeviceServiceGrpc.getCompleteSessionMethod) == null) {
          o builder = et1.b();
          builder.d = dt1.UNARY;
          builder.e = et1.a(SERVICE_NAME, "CompleteSession");
          builder.a = true;
          unnamed.CompleteSessionRequest requestPrototype = unnamed.CompleteSessionRequest.getDefaultInstance();
          nr0 registry = k52.a;
          builder.b = new j52(requestPrototype);
          unnamed.CompleteResponse responsePrototype = unnamed.CompleteResponse.getDefaultInstance();
          builder.c_2 = new j52(responsePrototype);
          DeviceServiceGrpc.getCompleteSessionMethod = getCompleteSessionMethod = builder.b();
        }
      }
    }
    return getCompleteSessionMethod;
  }

  /**
   * Creates a new async stub for the service.
   */
  public static AsyncStub newStub(gq channel) {
    // Passing this factory lets the base create the stub with its own default call options.
    // build() is then used for each derived stub with changed options.
    return (AsyncStub) j.newStub(new l1() {
        @java.lang.Override
        public AsyncStub newStub(gq channel, oo callOptions) {
          return new AsyncStub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * Creates a new blocking stub whose calls throw checked exceptions.
   */
  public static BlockingV2Stub newBlockingV2Stub(
      gq channel) {
    // BlockingV2Stub and BlockingStub share the same base factory. Their difference lies only in
    // which call helper their methods use.
    return (BlockingV2Stub) k.newStub(new l1() {
        @java.lang.Override
        public BlockingV2Stub newStub(gq channel, oo callOptions) {
          return new BlockingV2Stub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * Creates a new blocking stub for the service.
   */
  public static BlockingStub newBlockingStub(
      gq channel) {
    return (BlockingStub) k.newStub(new l1() {
        @java.lang.Override
        public BlockingStub newStub(gq channel, oo callOptions) {
          return new BlockingStub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * Creates a new future-style stub for the service.
   */
  public static FutureStub newFutureStub(
      gq channel) {
    return (FutureStub) l0.newStub(new l1() {
        @java.lang.Override
        public FutureStub newStub(gq channel, oo callOptions) {
          return new FutureStub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service DeviceService.
   */
  public static final class AsyncStub
      extends j {
    /**
     * The constructor is private, so instances come only from newStub and from build.
     */
    private AsyncStub(
        gq channel, oo callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AsyncStub build(
        gq channel, oo callOptions) {
      // build() must return the same stub type, so stubs derived with new call options keep these
      // typed methods.
      return new AsyncStub(channel, callOptions);
    }

    public void saveDevice(unnamed.SaveDeviceRequest request,
        iq2 responseObserver) {
      // The call is created from the channel with this stub's current call options. Options set on
      // a derived stub therefore apply to each call it makes.
      es.a(
          getChannel().f(getSaveDeviceMethod(), getCallOptions()), request, responseObserver);
    }

    public void saveUsername(unnamed.SaveUsernameRequest request,
        iq2 responseObserver) {
      es.a(
          getChannel().f(getSaveUsernameMethod(), getCallOptions()), request, responseObserver);
    }

    public void saveFcmToken(unnamed.SaveFcmTokenRequest request,
        iq2 responseObserver) {
      es.a(
          getChannel().f(getSaveFcmTokenMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateLastSeen(unnamed.UpdateLastSeenRequest request,
        iq2 responseObserver) {
      es.a(
          getChannel().f(getUpdateLastSeenMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateLocation(unnamed.UpdateLocationRequest request,
        iq2 responseObserver) {
      es.a(
          getChannel().f(getUpdateLocationMethod(), getCallOptions()), request, responseObserver);
    }

    public void beginEnrollment(unnamed.BeginEnrollmentRequest request,
        iq2 responseObserver) {
      es.a(
          getChannel().f(getBeginEnrollmentMethod(), getCallOptions()), request, responseObserver);
    }

    public void completeEnrollment(unnamed.CompleteEnrollmentRequest request,
        iq2 responseObserver) {
      es.a(
          getChannel().f(getCompleteEnrollmentMethod(), getCallOptions()), request, responseObserver);
    }

    public void beginSession(unnamed.BeginSessionRequest request,
        iq2 responseObserver) {
      es.a(
          getChannel().f(getBeginSessionMethod(), getCallOptions()), request, responseObserver);
    }

    public void completeSession(unnamed.CompleteSessionRequest request,
        iq2 responseObserver) {
      es.a(
          getChannel().f(getCompleteSessionMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service DeviceService.
   */
  public static final class BlockingV2Stub
      extends k {
    private BlockingV2Stub(
        gq channel, oo callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public BlockingV2Stub build(
        gq channel, oo callOptions) {
      return new BlockingV2Stub(channel, callOptions);
    }

    /**
     * This variant declares the checked tp2 for call failures. The matching BlockingStub method
     * declares none.
     */
    public wn0 saveDevice(unnamed.SaveDeviceRequest request) throws tp2 {
      // The cast is to the response type fixed for this method. It matches the response default
      // instance set in getSaveDeviceMethod.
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
     * The cast must match the response default instance passed in getBeginEnrollmentMethod. A
     * mismatch there would fail here at run time.
     */
    public unnamed.BeginResponse beginEnrollment(unnamed.BeginEnrollmentRequest request) throws tp2 {
      return (unnamed.BeginResponse) es.d(
          getChannel(), getBeginEnrollmentMethod(), getCallOptions(), request);
    }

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
      extends k {
    private BlockingStub(
        gq channel, oo callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public BlockingStub build(
        gq channel, oo callOptions) {
      return new BlockingStub(channel, callOptions);
    }

    /**
     * This declares no checked exception, unlike the BlockingV2Stub method of the same name.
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
      extends l0 {
    private FutureStub(
        gq channel, oo callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FutureStub build(
        gq channel, oo callOptions) {
      return new FutureStub(channel, callOptions);
    }

    /**
     * This returns without waiting for the reply. The result completes when the unary call
     * finishes.
     */
    public ui1 saveDevice(
        unnamed.SaveDeviceRequest request) {
      return es.f(
          getChannel().f(getSaveDeviceMethod(), getCallOptions()), request);
    }

    public ui1 saveUsername(
        unnamed.SaveUsernameRequest request) {
      return es.f(
          getChannel().f(getSaveUsernameMethod(), getCallOptions()), request);
    }

    public ui1 saveFcmToken(
        unnamed.SaveFcmTokenRequest request) {
      return es.f(
          getChannel().f(getSaveFcmTokenMethod(), getCallOptions()), request);
    }

    public ui1 updateLastSeen(
        unnamed.UpdateLastSeenRequest request) {
      return es.f(
          getChannel().f(getUpdateLastSeenMethod(), getCallOptions()), request);
    }

    public ui1 updateLocation(
        unnamed.UpdateLocationRequest request) {
      return es.f(
          getChannel().f(getUpdateLocationMethod(), getCallOptions()), request);
    }

    public ui1 beginEnrollment(
        unnamed.BeginEnrollmentRequest request) {
      return es.f(
          getChannel().f(getBeginEnrollmentMethod(), getCallOptions()), request);
    }

    public ui1 completeEnrollment(
        unnamed.CompleteEnrollmentRequest request) {
      return es.f(
          getChannel().f(getCompleteEnrollmentMethod(), getCallOptions()), request);
    }

    public ui1 beginSession(
        unnamed.BeginSessionRequest request) {
      return es.f(
          getChannel().f(getBeginSessionMethod(), getCallOptions()), request);
    }

    public ui1 completeSession(
        unnamed.CompleteSessionRequest request) {
      return es.f(
          getChannel().f(getCompleteSessionMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids must stay distinct and must match the case labels in MethodHandlers.invoke. An id
   * with no case there ends in AssertionError.
   */
  private static final int METHODID_SAVE_DEVICE = 0;
  private static final int METHODID_SAVE_USERNAME = 1;
  private static final int METHODID_SAVE_FCM_TOKEN = 2;
  private static final int METHODID_UPDATE_LAST_SEEN = 3;
  private static final int METHODID_UPDATE_LOCATION = 4;
  private static final int METHODID_BEGIN_ENROLLMENT = 5;
  private static final int METHODID_COMPLETE_ENROLLMENT = 6;
  private static final int METHODID_BEGIN_SESSION = 7;
  private static final int METHODID_COMPLETE_SESSION = 8;

  public static final class MethodHandlers {
    private AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.methodId = methodId;
    }

    public void invoke(Object request, iq2 responseObserver) {
      // No service implementation is held, so every call fails after the request type check.
      switch (methodId) {
        case METHODID_SAVE_DEVICE: {
          // The cast fails with ClassCastException if a request of another message type arrives
          // under this id.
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
        default:
          // This is reached only for an id outside 0 to 8.
          throw new AssertionError();
      }
    }

    public iq2 invoke(
        iq2 responseObserver) {
      // No id has a case here because every method is unary. Any call reaches the AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Each method is added with the same three steps: a non-null check, a check that it belongs to
   * this service, and a check that its name is not already registered.
   */
  public static final aj2 bindService(AsyncService service) {
    gj2 serviceDescriptor = getServiceDescriptor();
    mc1 builder = new mc1(serviceDescriptor);

    // Every method must belong to this service and may be registered only once.
    et1 saveDeviceMethod = getSaveDeviceMethod();
    new MethodHandlers(service, METHODID_SAVE_DEVICE);
    ff2.m(saveDeviceMethod, "method must not be null");
    zi2 saveDeviceDefinition = new zi2(saveDeviceMethod);
    // The expected service name comes from the builder made from getServiceDescriptor(). A method
    // whose service part differs fails the check that follows.
    String serviceName = (String) builder.b;
    // The comparison is exact string equality. A method created under a different service name is
    // rejected, not renamed.
    boolean saveDeviceInService = serviceName.equals(saveDeviceMethod.c);
    String saveDeviceName = saveDeviceMethod.b;
    ff2.k(saveDeviceInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, saveDeviceName);
    // All definitions go into this one map, keyed by full method name. A name already present
    // trips the check before put, so a method is never silently overwritten.
    HashMap methods = (HashMap) builder.d;
    // The containsKey test runs before put. Swapping the two would make every name look like a
    // duplicate.
    ff2.r(saveDeviceName, "Method by same name already registered: %s", !methods.containsKey(saveDeviceName));
    methods.put(saveDeviceName, saveDeviceDefinition);

    et1 saveUsernameMethod = getSaveUsernameMethod();
    new MethodHandlers(service, METHODID_SAVE_USERNAME);
    ff2.m(saveUsernameMethod, "method must not be null");
    zi2 saveUsernameDefinition = new zi2(saveUsernameMethod);
    boolean saveUsernameInService = serviceName.equals(saveUsernameMethod.c);
    String saveUsernameName = saveUsernameMethod.b;
    ff2.k(saveUsernameInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, saveUsernameName);
    ff2.r(saveUsernameName, "Method by same name already registered: %s", !methods.containsKey(saveUsernameName));
    methods.put(saveUsernameName, saveUsernameDefinition);

    et1 saveFcmTokenMethod = getSaveFcmTokenMethod();
    new MethodHandlers(service, METHODID_SAVE_FCM_TOKEN);
    ff2.m(saveFcmTokenMethod, "method must not be null");
    zi2 saveFcmTokenDefinition = new zi2(saveFcmTokenMethod);
    boolean saveFcmTokenInService = serviceName.equals(saveFcmTokenMethod.c);
    String saveFcmTokenName = saveFcmTokenMethod.b;
    ff2.k(saveFcmTokenInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, saveFcmTokenName);
    ff2.r(saveFcmTokenName, "Method by same name already registered: %s", !methods.containsKey(saveFcmTokenName));
    methods.put(saveFcmTokenName, saveFcmTokenDefinition);

    et1 updateLastSeenMethod = getUpdateLastSeenMethod();
    new MethodHandlers(service, METHODID_UPDATE_LAST_SEEN);
    ff2.m(updateLastSeenMethod, "method must not be null");
    zi2 updateLastSeenDefinition = new zi2(updateLastSeenMethod);
    boolean updateLastSeenInService = serviceName.equals(updateLastSeenMethod.c);
    String updateLastSeenName = updateLastSeenMethod.b;
    ff2.k(updateLastSeenInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, updateLastSeenName);
    ff2.r(updateLastSeenName, "Method by same name already registered: %s", !methods.containsKey(updateLastSeenName));
    methods.put(updateLastSeenName, updateLastSeenDefinition);

    et1 updateLocationMethod = getUpdateLocationMethod();
    new MethodHandlers(service, METHODID_UPDATE_LOCATION);
    ff2.m(updateLocationMethod, "method must not be null");
    zi2 updateLocationDefinition = new zi2(updateLocationMethod);
    boolean updateLocationInService = serviceName.equals(updateLocationMethod.c);
    String updateLocationName = updateLocationMethod.b;
    ff2.k(updateLocationInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, updateLocationName);
    ff2.r(updateLocationName, "Method by same name already registered: %s", !methods.containsKey(updateLocationName));
    methods.put(updateLocationName, updateLocationDefinition);

    et1 beginEnrollmentMethod = getBeginEnrollmentMethod();
    new MethodHandlers(service, METHODID_BEGIN_ENROLLMENT);
    ff2.m(beginEnrollmentMethod, "method must not be null");
    zi2 beginEnrollmentDefinition = new zi2(beginEnrollmentMethod);
    boolean beginEnrollmentInService = serviceName.equals(beginEnrollmentMethod.c);
    String beginEnrollmentName = beginEnrollmentMethod.b;
    ff2.k(beginEnrollmentInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, beginEnrollmentName);
    ff2.r(beginEnrollmentName, "Method by same name already registered: %s", !methods.containsKey(beginEnrollmentName));
    methods.put(beginEnrollmentName, beginEnrollmentDefinition);

    et1 completeEnrollmentMethod = getCompleteEnrollmentMethod();
    new MethodHandlers(service, METHODID_COMPLETE_ENROLLMENT);
    ff2.m(completeEnrollmentMethod, "method must not be null");
    zi2 completeEnrollmentDefinition = new zi2(completeEnrollmentMethod);
    boolean completeEnrollmentInService = serviceName.equals(completeEnrollmentMethod.c);
    String completeEnrollmentName = completeEnrollmentMethod.b;
    ff2.k(completeEnrollmentInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, completeEnrollmentName);
    ff2.r(completeEnrollmentName, "Method by same name already registered: %s", !methods.containsKey(completeEnrollmentName));
    methods.put(completeEnrollmentName, completeEnrollmentDefinition);

    et1 beginSessionMethod = getBeginSessionMethod();
    new MethodHandlers(service, METHODID_BEGIN_SESSION);
    ff2.m(beginSessionMethod, "method must not be null");
    zi2 beginSessionDefinition = new zi2(beginSessionMethod);
    boolean beginSessionInService = serviceName.equals(beginSessionMethod.c);
    String beginSessionName = beginSessionMethod.b;
    ff2.k(beginSessionInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, beginSessionName);
    ff2.r(beginSessionName, "Method by same name already registered: %s", !methods.containsKey(beginSessionName));
    methods.put(beginSessionName, beginSessionDefinition);

    et1 completeSessionMethod = getCompleteSessionMethod();
    new MethodHandlers(service, METHODID_COMPLETE_SESSION);
    ff2.m(completeSessionMethod, "method must not be null");
    zi2 completeSessionDefinition = new zi2(completeSessionMethod);
    boolean completeSessionInService = serviceName.equals(completeSessionMethod.c);
    String completeSessionName = completeSessionMethod.b;
    ff2.k(completeSessionInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, completeSessionName);
    ff2.r(completeSessionName, "Method by same name already registered: %s", !methods.containsKey(completeSessionName));
    methods.put(completeSessionName, completeSessionDefinition);

    // The nine definitions are added in the same order as in getServiceDescriptor. Each must pass
    // its own service-name and duplicate checks before the next is added.
    return builder.c();
  }

  private static volatile gj2 serviceDescriptor;

  /**
   * This is built lazily once, under the same double-checked volatile pattern as the method
   * getters.
   */
  public static gj2 getServiceDescriptor() {
    gj2 result = serviceDescriptor;
    if (result == null) {
      synchronized (DeviceServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The lock is the same class monitor that the method getters use. Java monitors are
          // reentrant, so calling those getters while holding it cannot deadlock.
          d52 builder = gj2.a(SERVICE_NAME);
          // The methods are added in a fixed order, and each getter returns the one shared
          // instance. The descriptor and the stubs therefore refer to the same method objects.
          builder.a(getSaveDeviceMethod());
          builder.a(getSaveUsernameMethod());
          builder.a(getSaveFcmTokenMethod());
          builder.a(getUpdateLastSeenMethod());
          builder.a(getUpdateLocationMethod());
          builder.a(getBeginEnrollmentMethod());
          builder.a(getCompleteEnrollmentMethod());
          builder.a(getBeginSessionMethod());
          builder.a(getCompleteSessionMethod());
          // The descriptor is published only after all nine methods have been added. Readers that
          // see it non-null on the unlocked read get the complete set.
          serviceDescriptor = result = new gj2(builder);
        }
      }
    }
    return result;
  }
}
