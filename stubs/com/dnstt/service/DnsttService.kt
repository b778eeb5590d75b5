// Stand-in for the DNS-tunnel client library (com.dnstt.service), which can't be had: only the
// members that the app calls. The app runs the client as a process and watches its output itself
// (BackgroundTask case 11); this object holds the watcher of the running process, the client's log
// and the failure report back to the caller.
package com.dnstt.service

import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Logger

/** Told when the tunnel's session has begun, or why the client failed. */
interface DnsttCallback {
    fun onSuccess()

    fun onFailure(message: String)
}

object DnsttService {
    /** The client's own output, one line per message. */
    @JvmField
    val logger: Logger = Logger.getLogger("DnsttService")

    /** The watcher of the client process that runs now, or null. */
    @JvmField
    val activeMonitor: AtomicReference<Any?> = AtomicReference(null)

    /** Logs [message] and hands it to [callback]; a failing callback is only logged. */
    @JvmStatic
    fun reportFailure(callback: DnsttCallback?, message: String) {
        logger.warning(message)
        try {
            callback?.onFailure(message)
        } catch (e: Exception) {
            logger.warning("DNSTT failure callback failed: $e")
        }
    }
}
