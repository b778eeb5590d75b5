package unnamed

import android.net.Network
import android.net.VpnService

/**
 * A VPN service's answer to a change of the device's default network; kind 0: the service's
 * traffic goes out through that network (none: the system's default).
 */
class ServiceCallbacks(private val service: VpnService, val kind: Int) : (Network?) -> Unit {
    override fun invoke(network: Network?) {
        service.setUnderlyingNetworks(network?.let { arrayOf(it) })
    }
}
