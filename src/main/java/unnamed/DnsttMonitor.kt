package unnamed

import java.util.concurrent.atomic.AtomicReference

/** Watches one running DNS-tunnel client [process]; [thread] is the thread reading its output. */
class DnsttMonitor(@JvmField val process: Process) {
    @JvmField
    val thread: AtomicReference<Thread?> = AtomicReference(null)
}
