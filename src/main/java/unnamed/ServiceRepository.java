package unnamed;

/**
 * The client of the backend's DeviceService for this device: its blocking stub (with the app's
 * interceptor), the app's settings and preferences, and the device key (NativeCrypto) that the
 * enrollment and session calls sign with. Koin builds it in DependencyFactory case 1.
 */
public final class ServiceRepository {
    public final DeviceServiceGrpc.BlockingStub stub;
    public final SettingsStore settings;
    public final PreferenceStore preferences;
    public final NativeCrypto crypto;

    public ServiceRepository(DeviceServiceGrpc.BlockingStub stub, SettingsStore settings, PreferenceStore preferences, NativeCrypto crypto) {
        this.stub = stub;
        this.settings = settings;
        this.preferences = preferences;
        this.crypto = crypto;
    }
}
