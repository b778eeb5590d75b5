package unnamed;

/**
 * The client of the backend's TextService (the app's texts): its blocking stub (with the app's
 * interceptor), the app's settings and preferences, and the client's configuration. Koin builds it
 * in DependencyFactory case 4.
 */
public final class TextServiceClient {
    public final TextServiceGrpc.BlockingStub stub;
    public final SettingsStore settings;
    public final PreferenceStore preferences;
    public final ClientConfig config;

    public TextServiceClient(TextServiceGrpc.BlockingStub stub, SettingsStore settings, PreferenceStore preferences, ClientConfig config) {
        this.stub = stub;
        this.settings = settings;
        this.preferences = preferences;
        this.config = config;
    }
}
