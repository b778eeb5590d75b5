package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The map that StatusLine's map builder makes (in place of Guava's package-private
 * RegularImmutableMap): the first n keys and values of the array, in order, unchangeable. A key
 * given twice keeps its later value and is recorded on the builder, which then refuses to build.
 */
public final class PackedImmutableMap extends AbstractMap<Object, Object> {
    private final Map<Object, Object> entries;

    private PackedImmutableMap(Map<Object, Object> entries) {
        this.entries = entries;
    }

    public static PackedImmutableMap create(int n, Object[] keysAndValues, StatusLine builder) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            Object key = keysAndValues[2 * i];
            Object value = keysAndValues[2 * i + 1];
            Object previous = map.put(key, value);
            if (previous != null && builder != null && builder.extra == null) {
                builder.extra = new DuplicateKeyInfo(key, previous, value);
            }
        }
        return new PackedImmutableMap(Collections.unmodifiableMap(map));
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }
}
