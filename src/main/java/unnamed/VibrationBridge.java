/*
 * JavaScript-callable bridge that vibrates the device once for a requested duration, using the
 * activity as its context. The vibrator API depends on platform level. From API 31 it uses the
 * VibratorManager's default vibrator, from API 26 a one-shot effect on the vibrator service, and
 * below that the plain duration call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

public final class VibrationBridge {
    public final MainActivity activity;

    public VibrationBridge(final MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void execute(final long durationMs) {
        Vibrator defaultVibrator;
        VibratorManager vibratorManager;
        // Durations are clamped before use: zero or negative becomes 50 ms and anything above 2000
        // becomes 2000. For example, 5000 becomes 2000 and 300 stays 300.
        long effectiveDuration = durationMs <= 0 ? 50L : durationMs > 2000 ? 2000L : durationMs;
        Context context = this.activity;
        if (Build.VERSION.SDK_INT < 31) {
            Object vibratorService = context.getSystemService("vibrator");
            Vibrator vibratorCast = vibratorService instanceof Vibrator ? (Vibrator) vibratorService : null;
            if (Build.VERSION.SDK_INT >= 26) {
                if (vibratorCast == null) {
                    return;
                }
                vibratorCast.vibrate(PlatformCompat.createOneShotEffect(effectiveDuration));
                return;
            } else {
                if (vibratorCast == null) {
                    return;
                }
                vibratorCast.vibrate(effectiveDuration);
                return;
            }
        }
        Object manager = context.getSystemService("vibrator_manager");
        if (manager instanceof VibratorManager) {
            vibratorManager = (VibratorManager) manager;
        } else {
            vibratorManager = null;
        }
        // A missing manager or default vibrator quietly skips the vibration.
        if (vibratorManager == null || (defaultVibrator = vibratorManager.getDefaultVibrator()) == null) {
            return;
        }
        defaultVibrator.vibrate(PlatformCompat.createOneShotEffect(effectiveDuration));
    }
}
