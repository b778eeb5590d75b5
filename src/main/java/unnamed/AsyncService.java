package unnamed;

/**
 * Server-side implementation handed to ConfigServiceGrpc.bindService and DeviceServiceGrpc.bindService;
 * the app serves neither service itself, so MethodHandlers keeps no reference to it and no member is called.
 */
public interface AsyncService {
}
