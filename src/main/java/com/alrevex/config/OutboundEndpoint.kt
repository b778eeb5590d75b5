package com.alrevex.config

/** The server address and port of a proxy outbound: its first vnext entry, else its first server. */
object OutboundEndpoint {
    @JvmStatic
    fun address(outbound: XrayConfig.OutboundBean): String? =
        outbound.settings?.let { it.vnext?.firstOrNull()?.address ?: it.servers?.firstOrNull()?.address }

    @JvmStatic
    fun port(outbound: XrayConfig.OutboundBean): Int? =
        outbound.settings?.let { it.vnext?.firstOrNull()?.port ?: it.servers?.firstOrNull()?.port }
}
