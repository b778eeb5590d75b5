package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for Kotlin's internal MapBuilder: entries added in order, build() gives the map. */
public final class ValueMap extends LinkedHashMap<String, Object> {
    public ValueMap(int capacity) {
        super(capacity);
    }

    public ValueMap build() {
        return this;
    }
}
