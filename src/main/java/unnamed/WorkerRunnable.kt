/*
 * Coroutine body that runs a worker in one of two modes, chosen by mode. Mode 0 calls
 * worker.execute and returns its result or suspension. Mode 1 runs a mode-0 copy under
 * worker.workContext through CoroutineCalls.runWith. It then turns the result, or the error it
 * throws, into a WorkOutcome and commits that through worker.store.runInTransaction with an
 * OutcomeCommitTask, returning what that call returns.
 */
package unnamed

import java.util.concurrent.CancellationException
import androidx.work.Logger
import androidx.work.impl.WorkerStoppedException
import kotlinx.coroutines.CoroutineScope

class WorkerRunnable(
    @JvmField val worker: WorkRunner,
    completion: ContinuationRef?,
    @JvmField val mode: Int
) :
    CoroutineLambda(2, completion), TwoArgFunction {

    @JvmField
    var label: Int = 0

    /**
     * Both modes build a fresh copy with the same mode through create and start it at label 0.
     * create does not read the scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val completion = p2 as ContinuationRef?
        return when (mode) {
            0 -> (create(completion, scope) as WorkerRunnable).invokeSuspend(UnitValue.instance)
            else -> (create(completion, scope) as WorkerRunnable).invokeSuspend(UnitValue.instance)
        }
    }

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef = when (mode) {
        0 -> WorkerRunnable(worker, completion, 0)
        else -> WorkerRunnable(worker, completion, 1)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                var outcome = result
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    // Set before execute, so a resumed run returns the delivered result instead of
                    // executing the worker again.
                    this.label = 1
                    outcome = worker.execute(this)
                    if (outcome == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            else -> {
                val label = this.label
                if (label != 0 && label != 1) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    // At the first step a delivered failure is rethrown before the try, so it
                    // escapes and no outcome is committed.
                    ResultUtils.throwOnFailure(result)
                }
                // Errors from the inner run become outcomes instead of escaping.
                // WorkerStoppedException keeps its reason; cancellation and any other throwable
                // give FailedOutcome, and only the latter is logged.
                val outcomeState: WorkOutcome? = try {
                    var value = result
                    if (label != 0) {
                        // Inside the try, so a failure delivered on resume is turned into an
                        // outcome.
                        ResultUtils.throwOnFailure(value)
                    } else {
                        val context = worker.workContext
                        val inner = WorkerRunnable(worker, null, 0)
                        this.label = 1
                        value = CoroutineCalls.runWith(context, inner, this)
                        if (value == suspended) {
                            return suspended
                        }
                    }
                    // A value that is not a WorkOutcome fails this cast. The last catch logs it
                    // and turns it into FailedOutcome.
                    value as WorkOutcome?
                } catch (x: WorkerStoppedException) {
                    StoppedOutcome(x.reason)
                } catch (e: CancellationException) {
                    FailedOutcome()
                } catch (th: Throwable) {
                    Logger.get().error(RunnerLog.TAG, "Unexpected error in WorkerWrapper", th)
                    FailedOutcome()
                }
                // The outcome, null included, is always committed here, whether the inner run
                // succeeded, stopped or failed.
                return worker.store.runInTransaction(OutcomeCommitTask(3, outcomeState, worker))
            }
        }
    }
}
