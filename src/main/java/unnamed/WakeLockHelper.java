/*
 * Creates a wake lock from the application context's power service with a fixed tag. It records
 * the lock and tag in WakeLockRegistry.TAGS while holding WakeLockRegistry.LOCK, then returns the
 * lock without acquiring it.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockHelper {
    public static final PowerManager.WakeLock newWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String tag = "WorkManager: " + "ProcessorForegroundLck";
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, tag);
        synchronized (WakeLockRegistry.LOCK) {
            WakeLockRegistry.TAGS.put(wakeLock, tag);
        }
        return wakeLock;
    }

    static {
        // Runs once at class load; its return value is not kept.
        androidx.work.Logger.tagWithPrefix("WakeLocks");
    }
}
