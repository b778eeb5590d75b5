package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The sequence builder that TransformPipelineCoroutine runs on: a restricted suspend block
 * (the builder's body) and the scope it yields to, which is also the iterator over the values.
 */

/** A continuation of any value, as the coroutine bodies name it. */
typealias CoroutineContinuation = Continuation<Any?>

/** A sequence of any values, as the coroutine bodies name it. */
typealias ValueSequence = Sequence<Any?>

/** The marker that a suspending call returns when it suspended (the coroutine intrinsics' own). */
object SuspendState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/**
 * A suspend block of [arity] parameters that may only suspend in its receiver's own calls (a
 * sequence builder's body). Each resume runs [invokeSuspend] once more; the value it ends with,
 * unless it suspended, or what it threw goes to [completion].
 */
abstract class RestrictedSuspendBlock(
    @JvmField val arity: Int,
    @JvmField val completion: CoroutineContinuation?
) : CoroutineContinuation {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /** A new run of this block for [receiver] that reports to [completion]. */
    abstract fun create(completion: CoroutineContinuation, receiver: Any?): CoroutineContinuation

    /** One step of the block's state machine, given what the last suspension point resumed with. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrThrow())
            if (value === SuspendState.COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}

/**
 * The receiver of a sequence builder's [block] and the iterator over what it yields. The block
 * runs lazily: [hasNext] resumes it until it yields a value through [yieldValue] or ends.
 */
class YieldScope(block: RestrictedSuspendBlock) : Iterator<Any?>, CoroutineContinuation {
    private var nextStep: CoroutineContinuation? = block.create(this, this)
    private var value: Any? = null
    private var ready = false

    /** Keeps [value] for the consumer and the block's [continuation] for the next step. */
    fun yieldValue(value: Any?, continuation: CoroutineContinuation): Any? {
        this.value = value
        ready = true
        nextStep = continuation
        return SuspendState.COROUTINE_SUSPENDED
    }

    override fun hasNext(): Boolean {
        while (!ready) {
            val step = nextStep ?: return false
            nextStep = null
            step.resumeWith(Result.success(UnitValue.INSTANCE))
        }
        return true
    }

    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        ready = false
        val result = value
        value = null
        return result
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /** The block ended: nothing more comes; what it threw goes to the consumer. */
    override fun resumeWith(result: Result<Any?>) {
        result.getOrThrow()
    }
}
