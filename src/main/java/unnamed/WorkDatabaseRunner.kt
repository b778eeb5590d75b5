/*
 * Runs ActionFunction through workDatabase.t with flag z, wrapped in a ScheduledWorkRunner that
 * also holds the database.
 */
package unnamed

import androidx.work.impl.WorkDatabase

suspend fun WorkDatabaseRunner(workDatabase: WorkDatabase, z: Boolean, ActionFunction: ActionFunction): Any? {
    return workDatabase.t(z, ScheduledWorkRunner(null, ActionFunction, workDatabase, z))
}
