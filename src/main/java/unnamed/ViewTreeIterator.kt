package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Yields the views of [nextStep]'s tree, depth first: each view before its children, the children
 * in order.
 */
class ViewTreeIterator : Iterator<Any?> {
    @JvmField
    var nextStep: ViewTreeWalk? = null

    private var pending: ArrayDeque<View>? = null

    private fun queue(): ArrayDeque<View> =
        pending ?: ArrayDeque<View>().also { queue ->
            nextStep?.let { queue.addLast(it.root) }
            pending = queue
        }

    override fun hasNext(): Boolean = queue().isNotEmpty()

    override fun next(): Any? {
        val queue = queue()
        val view = queue.removeFirst()
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                queue.addFirst(view.getChildAt(i))
            }
        }
        return view
    }
}
