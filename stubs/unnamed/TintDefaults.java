package unnamed;

import android.graphics.PorterDuff;

/** Stand-in for appcompat's private default tint mode (ResourceManagerInternal.DEFAULT_MODE). */
public final class TintDefaults {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private TintDefaults() {
    }
}
