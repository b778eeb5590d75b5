package unnamed

import android.webkit.WebView

/** Where a payload is sent: its placeholders [host], [port] and [userAgent] are expanded from here. */
class PayloadTarget(
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val userAgent: String
)

/** Hands each text message that arrives to [listener]. */
class MessageRelay(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onMessage(message: String)
    }
}

/** Turns a block of bytes into its result. */
fun interface ByteProcessor {
    fun process(bytes: ByteArray): Any?
}

/** Turns a feature on or off. */
fun interface SwitchController {
    fun setEnabled(enabled: Boolean): Any?
}

/** Shows why the DNS tunnel failed to start. */
fun interface DnsttErrorHandler {
    fun showError(message: String)
}

/** Finds the item at an index; a null index finds none. */
fun interface IndexedLookup {
    fun lookup(index: Int?): Any?
}

/** A running job, kept so that it can be cancelled. */
fun interface JobHandle {
    fun cancel()
}

/** Holds the job that runs now, if any. */
class JobSlot {
    @JvmField
    var job: JobHandle? = null
}

/** Holds a web view; [onRelease] is told before the view is torn down. */
class WebViewContainer(@JvmField val onRelease: (WebView) -> Unit)

/** Takes the output of a process, one line at a time. */
fun interface LineReceiver {
    fun receive(line: String)
}
