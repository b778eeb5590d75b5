/*
 * Coroutine body that builds a WorkDatabaseTransaction from block, database and the two flags and
 * passes it, with useTransaction and itself as continuation, to database.t. It returns that call's
 * result, or passes its suspension up to the caller.
 */
package unnamed

import androidx.work.impl.WorkDatabase
import kotlinx.coroutines.CoroutineScope

class DatabaseTransactionBlock(
    completion: ContinuationRef?,
    @JvmField val block: ActionFunction,
    @JvmField val database: WorkDatabase,
    @JvmField val useTransaction: Boolean,
    @JvmField val isForeground: Boolean
) :
    CoroutineLambda(2, completion), TwoArgFunction {

    @JvmField
    var label: Int = 0

    /**
     * Every call builds a fresh copy through create and starts it at label 0. create does not read
     * the scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as ContinuationRef?, scope) as DatabaseTransactionBlock).invokeSuspend(UnitValue.instance)
    }

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef =
        DatabaseTransactionBlock(
            completion, block, database, useTransaction, isForeground
        )

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        // Label 1 means the call suspended and this body was resumed. The delivered result is
        // returned after any failure in it is rethrown.
        if (label != 0) {
            if (label == 1) {
                ResultUtils.throwOnFailure(result)
                return result
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(result)
        val transaction = WorkDatabaseTransaction(null, block, database, isForeground, useTransaction)
        // Set before the call, so that a resume lands in the label-1 branch instead of building a
        // second transaction.
        this.label = 1
        val outcome = database.t(useTransaction, transaction, this)
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (outcome == suspended) {
            return suspended
        }
        return outcome
    }
}
