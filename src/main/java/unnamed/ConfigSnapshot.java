package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app config entries that the backend delivered, each under its name: what the page reads one
 * value of by its key (DtGetAppConfig). Empty until entries are delivered.
 */
public final class ConfigSnapshot {
    public static final ConfigSnapshot EMPTY = new ConfigSnapshot(Collections.emptyMap());

    public final Map<String, ConfigEntry> entries;

    public ConfigSnapshot(Map<String, ConfigEntry> entries) {
        this.entries = entries;
    }

    /** The entries by name; a later entry of the same name replaces an earlier one. */
    public static ConfigSnapshot of(List<ConfigEntry> list) {
        Map<String, ConfigEntry> map = new LinkedHashMap<>();
        for (ConfigEntry entry : list) {
            map.put(entry.getName(), entry);
        }
        return new ConfigSnapshot(Collections.unmodifiableMap(map));
    }

    /** Holds the latest snapshot, for readers on any thread. */
    public static final class Holder {
        private volatile ConfigSnapshot snapshot = EMPTY;

        public ConfigSnapshot current() {
            return snapshot;
        }

        public void update(ConfigSnapshot value) {
            snapshot = value;
        }
    }
}
