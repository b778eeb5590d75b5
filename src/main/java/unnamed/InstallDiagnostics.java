package unnamed;

/** Told what installing the app's startup profile found: a compressed profile, and the result code. */
public interface InstallDiagnostics {
    void onProfileCompressed();

    void onResultReceived(int resultCode, Object resultData);
}
