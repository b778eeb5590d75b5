package unnamed;

import android.os.Build;

/** Checks that the platform has an API before a caller uses it. */
public final class CompatUtil {
    private CompatUtil() {
    }

    /** Notification channels need API 26; an older platform is an error here. */
    public static void checkApi() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("API " + Build.VERSION.SDK_INT + " has no notification channels");
        }
    }
}
