package unnamed;

import java.util.List;

/**
 * Stand-in for DataStore's DataStoreImpl as the code builds it: its storage, its initial tasks,
 * its corruption handler and its scope.
 */
public final class FileDataStore {
    public final FileBackedStorage storage;
    public final List initTasks;
    public final CorruptionPolicy corruptionPolicy;
    public final TaskScope scope;

    public FileDataStore(FileBackedStorage storage, List initTasks, CorruptionPolicy corruptionPolicy, TaskScope scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionPolicy = corruptionPolicy;
        this.scope = scope;
    }
}
