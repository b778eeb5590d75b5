/*
 * Holds what a WorkManager foreground update needs: the work spec DAO taken from the given
 * database, the task executor and a CardState notifier.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    public final CardState foregroundNotifier;
    public final androidx.work.impl.model.WorkSpecDao workSpecDao;
    public final androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor;

    static {
        // Runs once when the class loads, building a WorkManager log tag from this suffix.
        androidx.work.Logger.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, androidx.work.impl.utils.taskexecutor.TaskExecutor taskRunner, CardState cardState) {
        taskExecutor = taskRunner;
        foregroundNotifier = cardState;
        workSpecDao = workDatabase.workSpecDao();
    }

}
