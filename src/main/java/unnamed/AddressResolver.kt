package unnamed

import java.net.InetSocketAddress

/** Resolves a host name and port into a socket address. */
interface AddressResolver {
    fun createSocketAddress(port: Int, host: String): InetSocketAddress?
}
