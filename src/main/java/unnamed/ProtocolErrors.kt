package unnamed

import java.io.IOException

/** Failures of a transport that got a protocol it cannot use. */
object ProtocolErrors {
    /** Fails with an IOException whose message is [prefix] followed by [protocol]. */
    @JvmStatic
    @Throws(IOException::class)
    fun unsupported(protocol: Any?, prefix: String): Nothing = throw IOException(prefix + protocol)
}
