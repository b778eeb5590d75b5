package unnamed;

import java.util.Map;

/** Entries as they stood when taken. */
public final class MapSnapshot {
    public final Map entries;

    public MapSnapshot(Map entries) {
        this.entries = entries;
    }
}
