// Stand-ins for the Kotlin runtime's internal coroutine classes (kotlin.coroutines.jvm.internal.SuspendLambda, Ref.ObjectRef/BooleanRef) and kotlinx-coroutines internals that the library copies call.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** A continuation of any value, as the library copies' state machines name it. */
typealias ContinuationRef = Continuation<Any?>

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (internal in the stdlib): a suspend
 * block of [arity] parameters run as a state machine. Each resume runs [invokeSuspend] once more;
 * the value it ends with, unless it suspended, or what it threw goes to [completion].
 */
abstract class CoroutineLambda(
    @JvmField val arity: Int,
    @JvmField val completion: ContinuationRef?
) : ContinuationRef {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** A new run of this block that reports to [completion]; [value] is its receiver. */
    open fun create(completion: ContinuationRef?, value: Any?): ContinuationRef =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** One step of the state machine, given what the last suspension point resumed with. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrThrow())
            if (value === COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}

/** The suspend block base under the name SuspendCallWrapper extends. */
typealias SuspendBlock = CoroutineLambda

/** A one-parameter suspend lambda whose [create] starts a fresh run for its continuation. */
abstract class SuspendLambdaBase(arity: Int, completion: ContinuationRef?) : CoroutineLambda(arity, completion) {
    abstract fun create(arg: Any?): Any?

    open fun invoke(p1: Any?): Any? = create(p1)
}

/** A two-argument function (kotlin.jvm.functions.Function2 of any values). */
interface TwoArgFunction : Function2<Any?, Any?, Any?>

/** A three-argument function (kotlin.jvm.functions.Function3 of any values). */
interface TernaryFunction : Function3<Any?, Any?, Any?, Any?>

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef (its field is `element` there): a mutable box. */
class ResultHolder {
    @JvmField
    var value: Any? = null
}

/** Stand-in for kotlin.jvm.internal.Ref.BooleanRef: a mutable flag, also read as a [Gate]. */
class BooleanHolder : Gate {
    @JvmField
    var value: Boolean = false

    override val isInitialized: Boolean
        get() = value
}

/** kotlinx.coroutines.flow.FlowCollector as compiled code calls it: emit with its continuation. */
interface ValueCollector {
    fun emit(value: Any?, continuation: ContinuationRef): Any?
}

/** kotlin.collections.ArraysKt.toSet (a facade class Kotlin can't name). */
object ArrayHelpers {
    @JvmStatic
    fun <T> toSet(array: Array<T>): Set<T> = array.toSet()
}

/** kotlin.collections.CollectionsKt.toSet (a facade class Kotlin can't name). */
object CollectionHelpers {
    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
}

/** kotlinx.coroutines' withContext, under the names the copies call it by. */
object CoroutineCalls {
    /** withContext(context, block) called with the caller's continuation. */
    @JvmStatic
    fun runWith(context: CoroutineContext, block: Any?, continuation: ContinuationRef): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        val call: suspend () -> Any? = { withContext(context, body) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    @JvmStatic
    fun runWithin(context: CoroutineContext, block: Any?, continuation: ContinuationRef): Any? =
        runWith(context, block, continuation)

    suspend fun runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        withContext(context, block)
}

/** kotlinx.coroutines.internal.ThreadContextKt's countAll (internal): counts a context's elements. */
object ThreadContextFunctions {
    @JvmField
    val countAll: (Any?, CoroutineContext.Element) -> Any? = { count, _ -> (count as Int) + 1 }
}

/** kotlinx.coroutines.flow.internal.ChannelFlowKt.withContextUndispatched (internal): emits in [context]. */
object ChannelFlows {
    suspend fun withContextUndispatched(
        context: CoroutineContext, value: Any?, countOrElement: Any?, block: suspend (Any?) -> Unit
    ) {
        withContext(context) { block(value) }
    }
}
