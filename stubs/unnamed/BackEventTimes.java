package unnamed;

import android.window.BackEvent;

/**
 * The frame time of a back event (BackEvent.getFrameTimeMillis, API 36), which the Android
 * platform classes of this build (API 35) don't declare: called by reflection, 0 where it fails.
 */
public final class BackEventTimes {
    private BackEventTimes() {
    }

    public static long frameTimeMillis(BackEvent event) {
        try {
            return (Long) BackEvent.class.getMethod("getFrameTimeMillis").invoke(event);
        } catch (ReflectiveOperationException e) {
            return 0L;
        }
    }
}
