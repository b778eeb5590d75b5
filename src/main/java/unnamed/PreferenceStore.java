package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's key-value settings, kept in one SharedPreferences file; each put is written at once. */
public final class PreferenceStore {
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key) { return prefs.getString(key, null); }
    /** The text stored under the key (as getString), under the name the device registration reads it by. */
    public String get(String key) { return getString(key); }
    public int getInt(String key, int def) { return prefs.getInt(key, def); }
    public long getLong(String key, long def) { return prefs.getLong(key, def); }
    public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }
    // commit, not apply: the crash handler writes and then ends the process.
    public void putString(String key, String value) { prefs.edit().putString(key, value).commit(); }
    public void putInt(String key, int value) { prefs.edit().putInt(key, value).commit(); }
    public void putLong(String key, long value) { prefs.edit().putLong(key, value).commit(); }
    public void putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).commit(); }
    /** Keeps a text value under the key (as putString). */
    public void save(String key, String value) { putString(key, value); }
    public void remove(String key) { prefs.edit().remove(key).commit(); }
}
