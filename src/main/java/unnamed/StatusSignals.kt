package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The status signals that the app's parts raise, counted by kind (CompositeAdapter.logEvent raises
 * kind 5 once per event). No reader of them is in the code, so they are only counted.
 */
object StatusSignals {
    private val counts = ConcurrentHashMap<Int, AtomicInteger>()

    @JvmStatic
    fun send(kind: Int, count: Int) {
        counts.getOrPut(kind) { AtomicInteger() }.addAndGet(count)
    }
}
