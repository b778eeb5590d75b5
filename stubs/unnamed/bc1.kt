package unnamed

import kotlinx.coroutines.newCoroutineContext

/**
 * Replacement for the obfuscated Kotlin runtime's `Intrinsics` (no public name to point at): [a]
 * is `areEqual`, [v] trims the stack trace above a class's own frames, [x] fails for a `lateinit`
 * property read before it was set, [r] posts to a shared flow.
 */
object bc1 {
    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = if (first == null) second == null else first == second

    @JvmStatic
    fun <T : Throwable> v(throwable: T, className: String): T {
        val trace = throwable.stackTrace
        var last = -1
        for (i in trace.indices) {
            if (className == trace[i].className) last = i
        }
        throwable.stackTrace = trace.copyOfRange(last + 1, trace.size)
        return throwable
    }

    /** The context of a new coroutine of [scope] (kotlinx's `newCoroutineContext`), as [e30]. */
    @JvmStatic
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun i(scope: kotlinx.coroutines.CoroutineScope, context: e30, isNewCoroutine: Boolean): e30 =
        e30(scope.newCoroutineContext(context.context))

    /** Posts [value] to [flow] without suspending; a full buffer drops it. */
    @JvmStatic
    fun r(flow: kotlinx.coroutines.flow.MutableSharedFlow<Any?>, value: Any?) {
        flow.tryEmit(value)
    }

    @JvmStatic
    fun x(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
}
