package unnamed;

import java.util.Map;

/** What goes with a recorded event: its session, its time in seconds, and extra keys. */
public final class EventMetadata {
    public final String sessionId;

    public final long timestampSeconds;

    public final Map additionalCustomKeys;

    public EventMetadata(String sessionId, long timestampSeconds, Map additionalCustomKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.additionalCustomKeys = additionalCustomKeys;
    }
}
