/*
 * Describes one Xray proxy node and finds its outbound endpoint. For CUSTOM configs, the proxy
 * outbound is the first outbound in customConfig whose protocol is VMESS, VLESS or TROJAN. For
 * every other type it is the stored outbound. Both getDomainAndPort and hasValidEndpoint go
 * through getProxyOutbound and read the host and port via OutboundEndpoint.
 */
package com.alrevex.config

import unnamed.ConfigType
import unnamed.NetUtils

/**
 * Xray 节点配置实体类
 */
data class ServerConfig(
    // 基本信息
    val type: ConfigType,                         // 配置类型
    var remarks: String = "",                     // 显示名称/备注
    
    // 标准 V2Ray 配置
    val outbound: XrayConfig.OutboundBean? = null,  // 代理出站配置
    
    // 自定义配置
    val customConfig: XrayConfig? = null          // 自定义 XrayConfig 格式
) {
    /**
     * 获取代理出站配置
     */
    fun getProxyOutbound(): XrayConfig.OutboundBean? {
        return when (type) {
            // The protocol is uppercased before matching, so "vless" also matches. The result is
            // null when customConfig or its outbounds are null, or when no outbound matches.
            ConfigType.CUSTOM -> customConfig?.outbounds?.firstOrNull {
                it.protocol.uppercase() in setOf("VMESS", "VLESS", "TROJAN")
            }
            else -> outbound
        }
    }
    
    /**
     * 获取服务器地址和端口
     * 格式：address:port（IPv6 地址为 [address]:port）
     */
    fun getDomainAndPort(): String {
        val address = getProxyOutbound()?.let { OutboundEndpoint.address(it) } ?: ""
        val port = getProxyOutbound()?.let { OutboundEndpoint.port(it) }

        // IPv6 hosts are bracketed so the port separator stays unambiguous: address "::1" with
        // port 443 gives "[::1]:443".
        return if (NetUtils.isIpv6Address(address)) {
            "[$address]:$port"
        } else {
            "$address:$port"
        }
    }
    
    /**
     * 检查地址非空白且端口在 1..65535 范围内
     */
    fun hasValidEndpoint(): Boolean {
        val host = getProxyOutbound()?.let { OutboundEndpoint.address(it) }
        val port = getProxyOutbound()?.let { OutboundEndpoint.port(it) }
        
        // The host must be non-blank and the port must lie in 1..65535, so port 0 or 70000 returns
        // false.
        return !host.isNullOrBlank() && port != null && port in 1..65535
    }
}
