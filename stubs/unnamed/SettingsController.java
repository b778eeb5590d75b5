package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Replacement for firebase-crashlytics' SettingsController as TypedHolder's settings step reaches
 * it (its members are private there): the settings parser and cache file, the id manager, the app
 * context, the settings now in force and the task that waits for the first ones.
 */
public class SettingsController {
    /** A SettingsParser. */
    public Object parser;

    /** A MessageSource whose file caches the settings JSON. */
    public Object cachedSettings;

    /** An InstanceIdHolder. */
    public Object idManager;

    /** The app's Context. */
    public Object context;

    public final AtomicReference<Object> settings = new AtomicReference<>();

    public final AtomicReference<TaskCompletionSource<Object>> settingsTask =
            new AtomicReference<>(new TaskCompletionSource<>());

    /** Logs the settings JSON after the message, at debug level. */
    public static void logSettings(JSONObject json, String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message + json.toString(), null);
        }
    }
}
