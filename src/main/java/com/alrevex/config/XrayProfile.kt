package com.alrevex.config

import android.content.Context
import com.google.gson.Gson
import unnamed.ConfigType

/** One Xray profile as the app receives it: its name, mode, Xray JSON, the user's uuid and an optional extra. */
data class XrayProfile(val name: String, val mode: String?, val xray: String, val uuid: String?, val extra: String?) {

    /**
     * The profile's server: the custom Xray JSON, its proxy outbounds carrying the user's uuid when
     * one is given; null when the JSON does not parse or has no proxy outbound with a valid endpoint.
     */
    fun parseServerConfig(): ServerConfig? {
        val custom = runCatching { gson.fromJson(xray, XrayConfig::class.java) }.getOrNull() ?: return null
        val server = ServerConfig(ConfigType.CUSTOM, name, customConfig = custom)
        if (!server.hasValidEndpoint()) return null
        if (uuid != null) server.getProxyOutbound()?.settings?.vnext?.forEach { v -> v.users.forEach { it.id = uuid } }
        return server
    }

    /**
     * The JSON the core runs: a SOCKS inbound on 127.0.0.1:[SOCKS_PORT] (where tun2socks sends the
     * tun's traffic), the server's proxy outbound first, then direct and block.
     */
    fun buildRuntimeConfig(service: Context, server: ServerConfig): String? {
        val proxy = server.getProxyOutbound()?.copy(tag = "proxy") ?: return null
        val socks = mapOf("tag" to "socks", "listen" to "127.0.0.1", "port" to SOCKS_PORT, "protocol" to "socks",
            "settings" to mapOf("auth" to "noauth", "udp" to true))
        return gson.toJson(mapOf(
            "log" to mapOf("loglevel" to "warning"),
            "inbounds" to listOf(socks),
            "outbounds" to listOf(proxy, mapOf("tag" to "direct", "protocol" to "freedom"), mapOf("tag" to "block", "protocol" to "blackhole")),
        ))
    }

    companion object {
        const val SOCKS_PORT = 10808
        private val gson = Gson()

        @JvmField
        val UUID_PATTERN = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")

        @JvmStatic
        fun serialize(profile: XrayProfile): String = gson.toJson(profile)
    }
}
