package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    public final CardState foregroundNotifier;
    public final WorkSpecStore workSpecDao;
    public final TaskRunner taskExecutor;

    static {
        // Registers the log tag once when the class loads.
        LoggerTags.tagFor("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, TaskRunner taskRunner, CardState cardState) {
        taskExecutor = taskRunner;
        foregroundNotifier = cardState;
        // The spec store is taken from the database at construction and kept for this updater's
        // life.
        workSpecDao = workDatabase.w();
    }

}
