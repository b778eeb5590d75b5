package unnamed

import androidx.work.impl.WorkDatabase
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType

/**
 * Runs [block] with the raw connection of a [Transactor], optionally inside a transaction.
 *
 * When [transactional] is false the block is invoked directly. Otherwise it runs in a
 * [SQLiteTransactionType.DEFERRED] transaction if [deferred] is set, or in a
 * [SQLiteTransactionType.IMMEDIATE] one if it is not. For the immediate case the invalidation
 * tracker of [database] is synced before and refreshed after, unless a transaction is
 * already open on the scope.
 *
 * @return The value returned by the [block]
 */
class WorkDatabaseTransaction<out R>(
    private val block: (Any?) -> R,
    private val database: WorkDatabase,
    private val transactional: Boolean,
    private val deferred: Boolean) {
    constructor(completion: ContinuationRef?, block: (Any?) -> R, database: WorkDatabase, deferred: Boolean, transactional: Boolean) :
        this(block, database, transactional, deferred)

    /**
     * Called on the scope, so inTransaction() and withTransaction() are checked against that
     * scope. The block always receives the raw connection, whether or not a transaction is opened.
     */
    suspend operator fun Transactor.invoke(): R {
        if (!transactional) {
            return block((this as RawConnectionSource).rawConnection())
        }
        val transactionMode = if (deferred) SQLiteTransactionType.DEFERRED else SQLiteTransactionType.IMMEDIATE
        // Nested calls skip the sync, because inTransaction() is already true inside an enclosing
        // transaction on this scope.
        if (!deferred && !inTransaction()) {
            // Bring the invalidation tracker up to date before the outermost write transaction starts.
            database.invalidationTracker.sync()
        }

        // A failure in the block propagates out of withTransaction, so the refresh below is then
        // skipped.
        return withTransaction(transactionMode) {
            block((this as RawConnectionSource).rawConnection())
        }.also {
            // Only the outermost write transaction triggers a refresh of the invalidation tracker.
            if (!deferred && !inTransaction()) {
                // After withTransaction returns, inTransaction() is false only for the outermost
                // call, so nested writes never trigger their own refresh.
                database.invalidationTracker.refreshAsync()
            }
        }
    }
}
