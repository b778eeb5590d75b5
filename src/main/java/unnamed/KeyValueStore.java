/*
 * Looks up a long by key in the WorkDatabase by wrapping the key in a query and running it through
 * DatabaseRunner.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class KeyValueStore {
    public final WorkDatabase database;
    public final StoreLock lock;

    public KeyValueStore(WorkDatabase workDatabase) {
        this.database = workDatabase;
        this.lock = new StoreLock(1);
    }

    public final Long getLongValue(String str) {
        PreferenceQuery query = new PreferenceQuery(str, 6);
        WorkDatabase workDatabase = this.database;
        // A result that is not a Long would throw ClassCastException at this cast.
        return (Long) DatabaseRunner.run(workDatabase, true, false, query);
    }
}
