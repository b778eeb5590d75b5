package unnamed;

import android.os.Build;

/**
 * Replacement for an obfuscated copy of Play services' PlatformVersion: x tells whether the
 * platform is Android 8 (API 26) or later.
 */
public final class g31 {
    private g31() {
    }

    public static boolean x() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
