package unnamed;

/**
 * Where ConfigBundleLoader finds the bundled config and the key that checks it. Neither the asset's
 * name nor the Base64 X.509 EC public key that signs the bundle is in the source, and neither is
 * made up here: both stay empty, so no bundle loads and signature verification stays in force.
 */
public final class AppConstants {
    public static final String BUNDLE_ASSET_NAME = "";
    public static final String BUNDLE_PUBLIC_KEY = "";

    private AppConstants() {
    }
}
