/*
 * Adapts two kinds of suspending work to a three-argument function, with classId choosing between
 * them: a SuspendTask stored at construction, or a SuspendSource passed as the first argument.
 * Each invoke builds a fresh wrapper bound to the continuation in the third argument and drives it
 * through invokeSuspend. In invokeSuspend, label records whether the first step has started, so a
 * later resume only checks the result.
 */
package unnamed

class SuspendCallWrapper : SuspendBlock, TernaryFunction {
    @JvmField
    var label: Int = 0
    @JvmField
    val classId: Int
    @JvmField
    var target: Any? = null

    constructor(task: SuspendTask, completion: CoroutineContinuation) : super(3, completion) {
        classId = 0
        target = task
    }

    constructor(arity: Int, completion: CoroutineContinuation?) : super(arity, completion) {
        classId = 1
    }

    /**
     * The second argument is never read, and the first is read only for classId 1. The receiving
     * instance is left unchanged because the work always runs on a new wrapper.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (classId) {
            0 -> {
                val completion = o2 as CoroutineContinuation
                return SuspendCallWrapper(target as SuspendTask, completion).invokeSuspend(unit)
            }
            else -> {
                val receiver = o as SuspendSource
                val completion = o2 as CoroutineContinuation
                val g = SuspendCallWrapper(3, completion)
                g.target = receiver
                return g.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (classId) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val task = target as SuspendTask
                    // label is set to 1 before the call so that, if the task suspends and later
                    // resumes this continuation, invokeSuspend takes the resume branch instead of
                    // starting the task again.
                    this.label = 1
                    if (task.run(this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val label = this.label
                var value = result
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source = target as SuspendSource
                    this.label = 1
                    // Whatever runSuspending returns, the suspension marker or a finished value,
                    // is passed straight up; on resume, the value delivered to this continuation
                    // becomes the result.
                    value = SuspendSource.runSuspending(source, this)
                }
                return value
            }
        }
    }
}
