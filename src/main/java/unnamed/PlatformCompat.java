package unnamed;

import android.os.VibrationEffect;

/** Platform calls that need API 26 or later, kept apart so older devices never load them. */
public final class PlatformCompat {
    private PlatformCompat() {
    }

    /** A single vibration of the given length, at the device's default strength. */
    public static VibrationEffect createOneShotEffect(long durationMs) {
        return VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
