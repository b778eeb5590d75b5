package unnamed;

/**
 * The details a device is registered with at the backend: its id and its description. Their
 * digest (FontCompat.computeDigest) tells whether the registration must be sent again.
 */
public final class AppInfo {
    public final String appId;
    public final String version;

    public AppInfo(String appId, String version) {
        this.appId = appId;
        this.version = version;
    }
}
