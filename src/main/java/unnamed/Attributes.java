package unnamed;

import java.util.Map;

/** One snapshot of the app-appearance settings, as {@link AppConfig#store} delivers it. */
public final class Attributes {
    public final Map<AttrKey, Object> values;

    public Attributes(Map<AttrKey, Object> values) {
        this.values = values;
    }

    public Object get(AttrKey key) {
        return values.get(key);
    }

    /** A show-flag: its boolean value, or true when the settings leave it unset. */
    public boolean get(AttrKey.Flag flag) {
        Object value = values.get(flag.key);
        return !(value instanceof Boolean) || (Boolean) value;
    }
}
