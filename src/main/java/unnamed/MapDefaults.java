package unnamed;

import java.util.Collections;
import java.util.Map;

/** The map a {@link MapProvider} starts from: empty. */
public final class MapDefaults {
    public static final Map INITIAL = Collections.emptyMap();

    private MapDefaults() {
    }
}
