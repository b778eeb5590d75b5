/*
 * Opens the VPN tun interface and hands its file descriptor to a TunnelService, then closes both
 * again in stopTun. openTun first calls stopTun, so reopening replaces any earlier interface
 * instead of leaking it. The descriptor lives in tunDescriptor between the two calls, and stopTun
 * resets it to null. Progress is reported through statusSink.
 */
package unnamed

import android.content.Context
import android.net.VpnService
import android.os.ParcelFileDescriptor

/**
 * Gerencia a interface tun.
 */
class TunInterface(val vpnService: VpnService, val statusSink: StatusLogger) {
    /**
     * Uses a fresh StatusLogger when no status sink is given.
     */
    constructor(vpnService: VpnService) : this(vpnService, StatusLogger())

    val appContext: Context = vpnService.applicationContext
    val tunnelController = TunnelService(
        appContext.packageName,
        "Xray-Tun2Socks",
        "Xray-Tun2Socks-FD",
    )
    @JvmField
    var tunDescriptor: ParcelFileDescriptor? = null

    fun openTun(sessionName: String?, dnsServers: List<*>): Boolean {
        stopTun()
        // Normalizes the DNS server list, then drops every entry that CidrRange.isValid rejects.
        val bypassRoutes = AddressLists.normalize(dnsServers).filter { CidrRange.isValid(it) }
        val routes = listOf(TunnelRoute("0.0.0.0", 0))
        val target = TunSetup(
            mtu = 1500,
            addresses = listOf(TunnelRoute("10.10.0.1", 30)),
            routes = routes,
            appName = sessionName,
            dnsServers = bypassRoutes,
        )

        val settings = TunParams(10808, 1968, "255.255.255.252", null, null, false)
        statusSink.info(Strings.fmt<String>("LBL_OPENING_INTERFACE_TUN", "Abrindo interface tun"))
        statusSink.info(
            Strings.fmt<String>(
                "LBL_LOCAL_IP_INFO",
                "IPv4 Local: %1\$s/%2\$d MTU: %3\$d",
                "10.10.0.1",
                30,
                1500,
            )
        )
        statusSink.info(
            Strings.fmt<String>("LBL_DNS_SERVER_INFO", "Servidor DNS: %s", bypassRoutes.joinToString(", "))
        )
        statusSink.info(
            Strings.fmt<String>(
                "LBL_ROUTES_INFO_INCL",
                "Rotas: %s",
                routes.joinToString(", ") { route -> "${route.address}/${route.prefixLength}" },
            )
        )

        // Returns false when the VPN builder gives no descriptor; tunDescriptor then stays null,
        // since stopTun already cleared it.
        val paramsTun: ParcelFileDescriptor = AndroidUtils.configureVpnBuilder(vpnService, target) ?: return false
        // Stored before start so that, if start fails, the catch block's stopTun closes it.
        this.tunDescriptor = paramsTun

        try {
            tunnelController.start(appContext, paramsTun.fileDescriptor, settings)
            return true
        } catch (e: Exception) {
            // Closes the tun and stops the controller before rethrowing, so a failed start leaves
            // nothing open.
            this.stopTun()
            throw e
        }
    }

    fun stopTun() {
        // The controller is stopped before the descriptor it reads from is closed.
        val steps = arrayOf<() -> Any?>(tunnelController::stop, { tunDescriptor?.close() })
        for (step in steps) {
            try {
                step()
            } catch (e: Throwable) {
                // Each step runs even when an earlier one fails.
            }
        }
        this.tunDescriptor = null
    }
}
