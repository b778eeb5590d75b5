/*
 * Pairs a given WorkDatabase with a new WorkTaskRunner created when the holder is constructed.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase database;
    public final WorkTaskRunner taskExecutor;

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        this.database = workDatabase;
        this.taskExecutor = new WorkTaskRunner(3);
    }
}
