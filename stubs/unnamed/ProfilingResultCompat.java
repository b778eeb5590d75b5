package unnamed;

import android.os.ProfilingResult;

import java.lang.reflect.Method;

/**
 * Reads API 36's ProfilingResult.getTriggerType() for TriggerFileCallback (a copy of a newer
 * Crashlytics): the SDK 35 android.jar that the app builds against has no such method, so it is
 * called by reflection where the platform has it; elsewhere the result came from no trigger, and
 * 0 (API 36's ProfilingTrigger.TRIGGER_TYPE_NONE) is given.
 */
public final class ProfilingResultCompat {
    private ProfilingResultCompat() {
    }

    public static int getTriggerType(ProfilingResult result) {
        try {
            Method method = ProfilingResult.class.getMethod("getTriggerType");
            return (Integer) method.invoke(result);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
