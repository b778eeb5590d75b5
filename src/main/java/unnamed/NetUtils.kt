package unnamed

import java.net.Inet6Address
import java.net.InetAddress

object NetUtils {
    /** True for an IPv6 literal (brackets allowed); host names are never looked up. */
    @JvmStatic
    fun isIpv6Address(address: String): Boolean {
        val host = address.removePrefix("[").removeSuffix("]")
        return ':' in host && runCatching { InetAddress.getByName(host) is Inet6Address }.getOrDefault(false)
    }
}
