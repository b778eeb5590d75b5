package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the newer SavedStateHandle's internal state: its values by key, changeable. */
public final class MapState {
    public final Map<String, Object> values;

    public MapState(Map<String, Object> initial) {
        this.values = new LinkedHashMap<>(initial);
    }
}
