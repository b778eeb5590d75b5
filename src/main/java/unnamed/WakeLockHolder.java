/*
 * Keeps at most one partial wake lock, so the CPU stays awake while the screen may turn off:
 * acquire swaps in a fresh lock and release drops it, so repeated calls never stack holds.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * 持有一枚 PARTIAL_WAKE_LOCK，保持 CPU 不休眠。
 */
public final class WakeLockHolder {

    public final PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;

    public WakeLockHolder(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    public final void acquire() {
        // Releasing first stops an earlier lock from being left held once its reference is
        // replaced.
        release();
        PowerManager.WakeLock lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "QuataNixVPN:WakeLock");
        // Not reference counted, so one release undoes any number of acquire calls on this lock.
        lock.setReferenceCounted(false);
        lock.acquire();
        wakeLock = lock;
    }

    public final void release() {
        PowerManager.WakeLock lock = this.wakeLock;
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
        this.wakeLock = null;
    }
}
