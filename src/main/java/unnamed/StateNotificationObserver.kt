package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Watches a service's connection state ([source]) on the main thread, once a second from
 * [attach] to [detach], and runs [onChange] each time it changes. [extra] and [kind] are kept as
 * given.
 */
class StateNotificationObserver(
    @JvmField val source: () -> Any?,
    @JvmField val onChange: () -> Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var last: Any? = null
    private var attached = false

    private val tick = object : Runnable {
        override fun run() {
            if (!attached) return
            val state = source()
            if (state != last) {
                last = state
                onChange()
            }
            handler.postDelayed(this, 1000L)
        }
    }

    fun attach(owner: Any?) {
        if (attached) return
        attached = true
        last = source()
        handler.postDelayed(tick, 1000L)
    }

    fun detach() {
        attached = false
        handler.removeCallbacks(tick)
    }
}
