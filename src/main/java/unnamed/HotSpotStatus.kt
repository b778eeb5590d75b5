package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the hotspot proxy is on, as last announced by HotSpotService. */
object HotSpotStatus {

    private val enabled = AtomicBoolean(false)

    /** Sets the state; true only when it changed. */
    fun update(value: Boolean): Boolean = enabled.getAndSet(value) != value

    /** Whether the proxy is on now. */
    @JvmStatic
    fun isEnabled(): Boolean = enabled.get()
}
