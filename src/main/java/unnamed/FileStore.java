package unnamed;

import java.io.File;

/** The directory under which the crash reporter keeps its files (rootDir). */
public final class FileStore {
    public final File rootDir;

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
    }
}
