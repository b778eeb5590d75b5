package unnamed

import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * One run of a tunnel service: the config it was started with, the source of its transport
 * connections, and the tunnel client that [clientRef] holds once made (a ProtoClientHandle).
 * [stop] ends the client and closes the source; a second stop does nothing.
 */
class TunnelSession(@JvmField val config: Any?, @JvmField val provider: Any?) {
    @JvmField
    val clientRef: AtomicReference<Any?> = AtomicReference(null)

    @JvmField
    val active: AtomicBoolean = AtomicBoolean(true)

    /** The error that ended the session, when one did (the first one is kept). */
    @Volatile
    @JvmField
    var failure: Throwable? = null

    /** Ends the session because of [error]. */
    fun fail(error: Throwable?) {
        if (failure == null) failure = error
        stop()
    }

    fun stop() {
        if (!active.compareAndSet(true, false)) return
        runCatching { (clientRef.getAndSet(null) as ProtoClientHandle?)?.worker?.stop() }
        runCatching { (provider as? Closeable)?.close() }
    }
}
