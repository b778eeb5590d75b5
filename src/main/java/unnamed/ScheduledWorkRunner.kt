package unnamed

import androidx.work.impl.WorkDatabase
import androidx.room.Transactor

class ScheduledWorkRunner(
    private val continuation: (Any?) -> Any?,
    private val workDatabase: WorkDatabase,
    private val fastPath: Boolean
) : suspend (Transactor) -> Any? {
    constructor(completion: ContinuationRef?, continuation: ActionFunction, workDatabase: WorkDatabase, fastPath: Boolean) :
        this(continuation, workDatabase, fastPath)

    /**
     * The transactor must be a RawConnectionSource; the continuation receives its connection.
     */
    override suspend fun invoke(transactor: Transactor): Any? =
        continuation((transactor as RawConnectionSource).rawConnection())
}
