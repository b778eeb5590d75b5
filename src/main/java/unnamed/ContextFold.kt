package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Fold steps over a coroutine context's elements, by [kind]: 23 tells whether any element must be
 * copied for a child coroutine; 24 and 25 add each element to the result, copying those that must
 * be copied.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ContextFold(val kind: Int) : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(result: Any?, element: CoroutineContext.Element): Any? {
        return when (kind) {
            23 -> (result as Boolean) || element is CopyableThreadContextElement<*>
            else -> {
                val context = result as CoroutineContext
                if (element is CopyableThreadContextElement<*>) context + element.copyForChild() else context + element
            }
        }
    }
}
