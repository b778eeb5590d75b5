package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Replacement for AndroidX's package-private ActivityRecreator, as far as the recreate task uses
 * it: the platform members found by reflection that restart an activity below API 28 (the
 * activity's token and thread, the thread's stop methods and, on 26 and 27, its relaunch method).
 * A member that is not found stays null, and the caller then recreates the plain way.
 */
public final class ActivityRecreator {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final Class<?> threadClass = findClass("android.app.ActivityThread");

    /** Activity.mMainThread: the activity's thread. */
    public static final Field recordField = findField("mMainThread");

    /** Activity.mToken: the activity's token. */
    public static final Field tokenField = findField("mToken");

    /** ActivityThread.performStopActivity with three parameters. */
    public static final Method primaryField = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);

    /** ActivityThread.performStopActivity with two parameters. */
    public static final Method secondaryField = findMethod("performStopActivity", IBinder.class, boolean.class);

    /** ActivityThread.requestRelaunchActivity, needed on API 26 and 27. */
    public static final Method method = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findRelaunch() : null;

    private ActivityRecreator() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (threadClass == null) {
            return null;
        }
        try {
            Method found = threadClass.getDeclaredMethod(name, parameterTypes);
            found.setAccessible(true);
            return found;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findRelaunch() {
        if (threadClass == null) {
            return null;
        }
        try {
            Class<?> listClass = java.util.List.class;
            Class<?> configurationClass = android.content.res.Configuration.class;
            return findMethod("requestRelaunchActivity", IBinder.class, listClass, listClass, int.class,
                    boolean.class, configurationClass, configurationClass, boolean.class, boolean.class);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Stops the activity for the restart when the platform did not: with the thread's stop method,
     * if the activity is still the one being recreated. True when a stop was queued.
     */
    public static boolean queueOnStop(Object token, Activity activity) {
        try {
            Object thread = recordField == null ? null : recordField.get(activity);
            if (thread == null || tokenField == null || tokenField.get(activity) != token) {
                return false;
            }
            handler.postAtFrontOfQueue(() -> {
                try {
                    if (primaryField != null) {
                        primaryField.invoke(thread, token, false, "AppCompat recreation");
                    } else if (secondaryField != null) {
                        secondaryField.invoke(thread, token, false);
                    }
                } catch (Throwable ignored) {
                    // The restart goes on without the early stop.
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
