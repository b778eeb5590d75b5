package unnamed;

import java.util.Map;

/**
 * One snapshot of the app-appearance settings, as {@link AppConfig#store} delivers it: the
 * settings under {@link AttrKey}, the colour theme under {@link ThemeKey}.
 */
public final class Attributes implements ThemeValues {
    public final Map<?, Object> values;

    public Attributes(Map<?, Object> values) {
        this.values = values;
    }

    public Object get(AttrKey key) {
        return values.get(key);
    }

    @Override
    public Object get(ThemeKey key) {
        return values.get(key);
    }

    @Override
    public Object lookup(ThemeKey key) {
        return values.get(key);
    }

    /** A show-flag: its boolean value, or true when the settings leave it unset. */
    public boolean get(AttrKey.Flag flag) {
        Object value = values.get(flag.key);
        return !(value instanceof Boolean) || (Boolean) value;
    }
}
