package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app config entries, each under its name: what the page reads one value of by its key
 * (DtGetAppConfig).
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

    /**
     * The appearance's settings (AppConfig.store) as entries, for readers on any thread: each
     * under its key's name (a guess: the page's key is the name, e.g. "DEFAULT_URL"), its value as
     * text.
     */
    public static final class Holder {
        public ConfigSnapshot current() {
            Attributes appearance = AppConfig.store.getValue();
            if (appearance == null) {
                return EMPTY;
            }
            List<ConfigEntry> list = new ArrayList<>();
            for (Map.Entry<?, Object> setting : appearance.values.entrySet()) {
                list.add((ConfigEntry) ConfigEntry.newBuilder().setName(String.valueOf(setting.getKey())).setValue(String.valueOf(setting.getValue())).build());
            }
            return of(list);
        }
    }
}
