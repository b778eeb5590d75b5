package unnamed;

/**
 * Stand-in for the Play services cloud-messaging client (not served): the package it talks to and
 * the Play services version installed, which is none here.
 */
public final class ServiceClient {
    public final String packageName;
    public final VersionInfo versionInfo;

    public ServiceClient(String packageName) {
        this.packageName = packageName;
        this.versionInfo = new VersionInfo(0);
    }

    /** The installed Play services version; 0 when Play services is absent. */
    public static final class VersionInfo {
        private final int versionCode;

        public VersionInfo(int versionCode) {
            this.versionCode = versionCode;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
