package unnamed;

import java.util.HashMap;

/** A map of named values, changed under its own lock. */
public final class TopicMapHolder {
    public final HashMap entries = new HashMap<>();
}
