package unnamed

import android.content.Context

/**
 * Stand-in for the DNS-forwarding setting of the app's native tun2socks runner (see
 * TunnelService, which cannot be had here): it keeps the upstream DNS servers the forwarder on
 * 10.10.0.1:10808 would use. The JVM host runs no forwarder, so nothing reads them but [servers].
 */
class DnsRouting {
    @Volatile
    var servers: List<String> = emptyList()
        private set

    fun configure(context: Context, servers: List<String>) {
        this.servers = servers
    }

    /** Stops the forwarding when the tunnel is torn down (TunnelManager.cleanup): no servers are kept. */
    fun trigger() {
        servers = emptyList()
    }

    companion object {
        @JvmField
        val instance = DnsRouting()
    }
}
