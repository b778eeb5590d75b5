package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for DataStore's MutablePreferences with its internal constructor and frozen check open,
 * over the library's own.
 */
public final class MutablePrefs {
    public final MutablePreferences preferences;

    public MutablePrefs(boolean startFrozen) {
        this(new LinkedHashMap<>(), startFrozen);
    }

    public MutablePrefs(Map map, boolean startFrozen) {
        this.preferences = new MutablePreferences(map, startFrozen);
    }

    public void checkNotFrozen() {
        preferences.checkNotFrozen$datastore_preferences_core();
    }

    public void set(Preferences.Key key, Object value) {
        preferences.set(key, value);
    }

    public Map asMap() {
        return preferences.asMap();
    }
}
