package unnamed

/**
 * The settings of a tun interface, as AndroidUtils.configureVpnBuilder applies them: its MTU,
 * local addresses ([addresses] and [gateway] together), routes, session name (shown in the
 * system's VPN dialog), DNS servers, the apps kept outside it and whether it counts as metered.
 */
class TunSetup(
    @JvmField val mtu: Int,
    addresses: List<TunnelRoute> = emptyList(),
    gateway: List<TunnelRoute> = emptyList(),
    @JvmField val routes: List<TunnelRoute> = emptyList(),
    appName: String? = null,
    dnsServers: List<String> = emptyList(),
    excludedApps: List<String> = emptyList(),
    @JvmField val metered: Boolean? = null,
) {
    @JvmField val addresses: List<TunnelRoute> = addresses + gateway
    @JvmField val session: String? = appName
    @JvmField val dnsServers: List<String> = dnsServers
    @JvmField val disallowedApplications: List<String> = excludedApps
}
