package unnamed

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** The task that a continuation step gives: here a finished one holding a flag. */
typealias FutureResult = Task<Boolean>

/**
 * A Play Services success continuation under the name its implementers use: [completedTrue] is
 * the step run with the result of the task before.
 */
interface AsyncTransform : SuccessContinuation<Any?, Boolean> {
    fun completedTrue(input: Any?): FutureResult

    override fun then(input: Any?): Task<Boolean> = completedTrue(input)
}

/** Finished tasks. */
object FutureFactory {
    /** A task already finished with [value]. */
    @JvmStatic
    fun immediate(value: Boolean): FutureResult = Tasks.forResult(value)
}
