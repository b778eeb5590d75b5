/*
 * Fills an Xray outbound's stream settings from the fields of a share link, in two steps on the
 * same StreamSettingsBean. applyTransport sets the network and that network's settings map, and
 * returns a host a caller can use as the TLS server name. applyTls sets the security kind and its
 * settings map. Each call writes only the fields for the chosen network or security kind and
 * leaves every other field as it was.
 */
package com.alrevex.config

/** Fills an outbound's stream settings from the transport and security fields of a share link. */
object StreamSettingsHelper {

    /**
     * Sets the network (blank: "tcp") and that network's settings object from the link's fields;
     * returns the host that TLS should name as its server name ("" when the transport has none).
     */
    @JvmStatic
    fun applyTransport(
        streamSettings: XrayConfig.OutboundBean.StreamSettingsBean,
        network: String?,
        headerType: String?,
        host: String?,
        path: String?,
        seed: String?,
        quicSecurity: String?,
        key: String?,
        mode: String?,
        serviceName: String?,
    ): String {
        // A null or blank network falls back to "tcp", so a link with no network field gives plain
        // TCP.
        val net = if (network.isNullOrBlank()) "tcp" else network
        // host is a comma list: " a.com, ,b.com" gives [a.com, b.com], and null or "" gives an
        // empty list.
        val hosts = host.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        streamSettings.network = net
        when (net) {
            "tcp" -> if (headerType == "http") {
                // A LinkedHashMap keeps insertion order, so Gson writes headers before path.
                val request = linkedMapOf<String, Any?>()
                if (hosts.isNotEmpty()) request["headers"] = mapOf("Host" to hosts)
                // The path splits like the hosts: "/a, /b" gives ["/a", "/b"].
                if (!path.isNullOrBlank()) request["path"] = path.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                streamSettings.tcpSettings = mapOf("header" to mapOf("type" to "http", "request" to request))
                // Only TCP with an http header returns a host; plain TCP falls through to the
                // final "".
                return hosts.firstOrNull().orEmpty()
            }
            "kcp" -> streamSettings.kcpSettings = linkedMapOf(
                "header" to mapOf("type" to (headerType ?: "none")),
                "seed" to seed?.ifBlank { null },
            ).filterValues { it != null }
            "ws" -> {
                // Unlike TCP's header, ws keeps only the first host, as a single string rather
                // than a list.
                streamSettings.wsSettings = linkedMapOf<String, Any?>("path" to path.orEmpty()).apply {
                    if (hosts.isNotEmpty()) put("headers", mapOf("Host" to hosts.first()))
                }
                return hosts.firstOrNull().orEmpty()
            }
            "httpupgrade" -> {
                // With no host given, the settings still carry "host" as "".
                streamSettings.httpupgradeSettings = mapOf("path" to path.orEmpty(), "host" to hosts.firstOrNull().orEmpty())
                return hosts.firstOrNull().orEmpty()
            }
            "xhttp", "splithttp" -> {
                // mode is added only when it is non-blank, so a link without it leaves the key
                // out.
                streamSettings.xhttpSettings = linkedMapOf<String, Any?>("path" to path.orEmpty(), "host" to hosts.firstOrNull().orEmpty()).apply {
                    if (!mode.isNullOrBlank()) put("mode", mode)
                }
                return hosts.firstOrNull().orEmpty()
            }
            "h2", "http" -> {
                // The network was already set to net, so "http" must be overwritten here to end as
                // "h2".
                streamSettings.network = "h2"
                streamSettings.httpSettings = mapOf("host" to hosts, "path" to path.orEmpty())
                return hosts.firstOrNull().orEmpty()
            }
            "quic" -> streamSettings.quicSettings = mapOf(
                "security" to (quicSecurity ?: "none"),
                "key" to key.orEmpty(),
                "header" to mapOf("type" to (headerType ?: "none")),
            )
            "grpc" -> {
                // multiMode is true only for the exact value "multi"; null or any other mode gives
                // false.
                streamSettings.grpcSettings = mapOf("serviceName" to serviceName.orEmpty(), "multiMode" to (mode == "multi"))
                return hosts.firstOrNull().orEmpty()
            }
        }
        // Reached by kcp, quic, plain tcp and any unknown network; an unknown network is stored as
        // given, with no settings map.
        return ""
    }

    /**
     * Turns on the security layer when one is named ("tls" or "reality"), with the server name,
     * the client fingerprint and the comma-separated ALPN list when given; blank: no security.
     */
    @JvmStatic
    fun applyTls(
        streamSettings: XrayConfig.OutboundBean.StreamSettingsBean,
        security: String?,
        sni: String?,
        fingerprint: String?,
        alpn: String?,
    ) {
        // With no security named, security stays null and no TLS or REALITY map is made.
        if (security.isNullOrBlank()) return
        streamSettings.security = security
        // Every non-blank security kind gets allowInsecure set to false.
        val settings = linkedMapOf<String, Any?>("allowInsecure" to false)
        if (!sni.isNullOrBlank()) settings["serverName"] = sni
        if (!fingerprint.isNullOrBlank()) settings["fingerprint"] = fingerprint
        // "h2, http/1.1" becomes ["h2", "http/1.1"], with empty items dropped.
        if (!alpn.isNullOrBlank()) settings["alpn"] = alpn.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        // Any security other than exactly "reality", including "tls", is stored as tlsSettings.
        if (security == "reality") streamSettings.realitySettings = settings else streamSettings.tlsSettings = settings
    }
}
