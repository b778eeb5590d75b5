package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The crash reporter's session side: its flags, the user metadata, the crash handler, the open
 * session and where events are written.
 */
public final class CrashReporterController {
    public final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    public final UserMetadataStore state;

    public final EventPersister sessionWriter;

    public UncaughtHandler crashHandler;

    public volatile String currentSessionId;

    public CrashReporterController(UserMetadataStore state, EventPersister sessionWriter) {
        this.state = state;
        this.sessionWriter = sessionWriter;
    }

    public void setFlag(String name, Boolean value) {
        flags.put(name, value);
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }
}
