/*
 * Hands the connection from a Transactor, cast to ConnectionHolder, to the stored continuation and
 * returns its result.
 */
package unnamed

import androidx.work.impl.WorkDatabase

class ScheduledWorkRunner(
    private val continuation: (Any?) -> Any?,
    private val workDatabase: WorkDatabase,
    private val fastPath: Boolean
) : suspend (Transactor) -> Any? {
    override suspend fun invoke(transactor: Transactor): Any? =
        continuation((transactor as ConnectionHolder).connection())
}
