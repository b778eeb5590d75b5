package unnamed

import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicReference

/** The host that a tunnel's HTTP transport connects to (DispatchLambda2 cases 0 and 23); null or blank for none. */
class HostConfig(@JvmField val host: String?)

/**
 * Looks up where a transport's requests go (DispatchLambda2 cases 0 and 23): to the configured
 * host when there is one, whatever host name the request carries (the name stays in its headers),
 * else to the request's own host name.
 */
object HostConnector {
    fun resolve(host: String?, hostname: String): InetSocketAddress {
        val target = if (host.isNullOrBlank()) hostname else host
        return InetSocketAddress(InetAddress.getByName(target), 0)
    }
}

/** The transport sessions connect through [HostConnector]. */
val XhttpSession.connector: HostConnector get() = HostConnector

/** Holds the one connection of a session: the first that is set stays, a later one is refused. */
class ConnectionSlot {
    private val connection = AtomicReference<Closeable?>(null)

    /** Whether [value] is now the slot's connection: false when it already held one. */
    fun trySet(value: Closeable): Boolean = connection.compareAndSet(null, value)

    /** The connection held, or null. */
    fun get(): Closeable? = connection.get()
}
