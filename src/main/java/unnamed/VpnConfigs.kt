package unnamed

// VpnConfig as VpnStarter reads it.

fun VpnConfig.mode(): ConnectionMode = resolveMode()

val VpnConfig.dns: List<String> get() = dnsServers

/** A copy with the given credentials. */
fun VpnConfig.copy(username: String?, password: String?, uuid: String?) = VpnConfig(
    name, payload, sni, xrayConfig, username, password, uuid, proxyHost, proxyPort, serverHost, serverPort, dtProtocol, dtPort,
    dnsttKey, dnsttNameServer, dnsttServer, hyObfs, hyUpMbps, hyDownMbps, hyInsecure, hyPort, hyVersion, dnsServers, udpServers, mode, tlsVersion
)
