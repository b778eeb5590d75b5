package unnamed;

import java.util.Map;

/** Holds a map, as {@link MapProvider#DEFAULT} does. */
public final class MapHolder {
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }
}
