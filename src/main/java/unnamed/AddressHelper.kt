package unnamed

import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's local address, as shown in the log. */
class AddressHelper {
    companion object {
        /** The first non-loopback IPv4 address of the device, or 127.0.0.1 when it has none. */
        @JvmStatic fun localIpAddress(): String = runCatching {
            NetworkInterface.getNetworkInterfaces()?.asSequence()?.flatMap { it.inetAddresses.asSequence() }
                ?.firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress
        }.getOrNull() ?: "127.0.0.1"
    }
}
