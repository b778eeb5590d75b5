package unnamed;

import java.io.File;

/**
 * Stand-in for the crash reporter's per-session file store (the crash-reporting library is not
 * served): each session's files live in a folder named after the session under the root.
 */
public final class SessionFileStore {
    public final File root;

    public SessionFileStore(File root) {
        this.root = root;
    }

    /** The file of the given name in the session's folder; the folder is made when missing. */
    public File getSessionFile(String sessionId, String name) {
        File dir = new File(root, sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }

    /** The marker file of a trigger, kept with the session's other files. */
    public File getTriggerFile(String sessionId, String name) {
        return getSessionFile(sessionId, name);
    }
}
