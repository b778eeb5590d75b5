/*
 * Brings up a VPN tun interface and hands its descriptor to a tun-to-SOCKS bridge, then tears both
 * down. start keeps the configured DNS servers that are dotted IPv4 addresses, builds the
 * interface and bridge settings, logs them, then stores the descriptor in tunFd before starting
 * the bridge. If DNS routing or the bridge start throws, start calls cleanup itself. While tunFd
 * is non-null, start returns true at once, so cleanup must run before a restart.
 */
package unnamed

import android.content.Context
import android.net.VpnService
import android.os.ParcelFileDescriptor

class TunnelManager(
    private val vpnService: VpnService,
    private val logSink: LogSink
) {
    private val context: Context = vpnService
    /** The tun interface's descriptor; BackgroundTask2 case 7 closes it. */
    @JvmField
    var tunFd: ParcelFileDescriptor? = null
    private val tunnel = TunnelService("SshTun2Socks", "SSH-Tun2Socks", "SSH-Tun2Socks-FD")

    fun start(config: TunConfig): Boolean {
        if (tunFd != null) return true
        val myPack = context.packageName
        val servers = RealDns.parse(config.dns)
        val dnsEntries = ArrayList<String>()
        // Keep only the servers written as plain dotted IPv4 addresses
        for (entry in servers) {
            val seg = entry.split('.', limit = 5)
            if (seg.size == 4) {
                var allOk = true
                for (part in seg) {
                    // The digit check comes first because toIntOrNull alone would accept signed
                    // parts such as "+8" or "-1".
                    if (part.isEmpty() || !part.all { it.isDigit() }) { allOk = false; break }
                    val n = part.toIntOrNull()
                    // toIntOrNull yields null for digit runs too long for an Int, so those also
                    // fail here.
                    if (n == null || n !in RealDns.octetRange) { allOk = false; break }
                }
                if (allOk) dnsEntries.add(entry)
            }
        }
        // With no IPv4 server left, socks is null, which turns off dnsResolver and transparentDns
        // below.
        val socks = if (dnsEntries.isNotEmpty()) SocksProxy(dnsEntries) else null
        val routes = listOf(TunnelRoute("0.0.0.0", 0))
        val tunParams = TunSetup(
            mtu = 1500,
            gateway = listOf(TunnelRoute("10.10.0.1", 16)),
            routes = routes,
            appName = config.appName,
            dnsServers = servers,
            excludedApps = if (config.excludeSelf && myPack != null && myPack.isNotBlank()) listOf(myPack)
                           else emptyList()
        )
        val options = TunParams(
            socksPort = config.socksPort,
            tun2socksPort = 1104,
            netmask = "255.255.255.0",
            dnsResolver = if (socks != null) "10.10.0.1:10808" else null,
            workers = config.workers,
            transparentDns = socks != null
        )

        logSink.logFormat(localized("LBL_OPENING_INTERFACE_TUN", "Abrindo interface tun"))
        logSink.log(Strings.entryFor(if (socks != null) AppUtils.lblDnsForwardingEnabled else AppUtils.lblDnsForwardingDisabled).text as String)
        logSink.log(localized("LBL_LOCAL_IP_INFO", "IPv4 Local: %1\$s/%2\$d MTU: %3\$d", "10.10.0.1", 16, 1500))
        logSink.log(localized("LBL_DNS_SERVER_INFO", "Servidor DNS: %s", servers.joinToString(", ")))
        logSink.log(localized("LBL_ROUTES_INFO_INCL", "Rotas: %s", routes.joinToString(", ", transform = RouteFormatter(12))))

        // On null, start returns false and tunFd stays null.
        val descriptor = AndroidUtils.configureVpnBuilder(vpnService, tunParams) ?: return false
        // Set before the bridge starts, so cleanup in the catch block sees it.
        tunFd = descriptor
        return try {
            if (socks != null) {
                DnsRouting.instance.configure(context, socks.addresses)
            }
            tunnel.start(context, descriptor.fileDescriptor, options)
            true
        } catch (th: Throwable) {
            cleanup()
            throw th
        }
    }

    // Looks up a localized text by key, falling back to the built-in default, and formats it when arguments are given
    private fun localized(key: String, fallback: String, vararg args: Any?): String {
        // A key missing from the current table falls back to the built-in default text.
        var entry = Strings.current().entries[key] as LocalizedText? ?: LocalizedText(key, fallback, null)
        if (args.isNotEmpty()) entry = entry.format(*args)
        return entry.text as String
    }

    fun cleanup() {
        // Every step runs, even when an earlier one fails
        listOf<() -> Any?>(
            tunnel::stop,
            ServiceTask(2),
            BackgroundTask(7, this),
        ).forEach {
            try { it.invoke() } catch (ignored: Throwable) {}
        }
        // Cleared only after every step has run, so a later start proceeds.
        tunFd = null
    }
}
