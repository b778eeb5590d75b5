package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/*
 * Replacements for kotlinx-coroutines internals (internal to that library): the marker of an
 * undispatched start in a context, and the frames of undispatched and dispatched coroutines.
 */

/** The context element that marks an undispatched start; it is its own key. */
object UndispatchedKey : CoroutineContext.Key<UndispatchedKey>, CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = this
}

/** The frame of a coroutine started undispatched: it keeps the context and value to restore on return. */
open class UndispatchedFrame(override val callerFrame: CoroutineStackFrame?) : CoroutineStackFrame {
    @JvmField
    var savedContext: CoroutineContext? = null

    @JvmField
    var savedValue: Any? = null

    fun saveContext(context: CoroutineContext, value: Any?) {
        savedContext = context
        savedValue = value
    }

    override fun getStackTraceElement(): StackTraceElement? = null
}

/** The frame of a dispatched coroutine: the walk up the callers stops here. */
open class DispatchedFrame(override val callerFrame: CoroutineStackFrame?) : CoroutineStackFrame {
    override fun getStackTraceElement(): StackTraceElement? = null
}
