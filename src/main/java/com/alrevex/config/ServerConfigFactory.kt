package com.alrevex.config

import unnamed.ConfigType

/** A new, empty server config of one type, with the outbound beans that a link parser fills in. */
object ServerConfigFactory {

    /**
     * VMESS and VLESS: one vnext entry with one user; TROJAN: one servers entry; each with default
     * stream settings. CUSTOM has no outbound of its own (its whole XrayConfig is set instead).
     */
    @JvmStatic
    fun create(type: ConfigType): ServerConfig = when (type) {
        ConfigType.CUSTOM -> ServerConfig(type)
        ConfigType.TROJAN -> ServerConfig(
            type,
            outbound = XrayConfig.OutboundBean(
                protocol = "trojan",
                settings = XrayConfig.OutboundBean.OutSettingsBean(servers = listOf(XrayConfig.OutboundBean.OutSettingsBean.ServersBean())),
                streamSettings = XrayConfig.OutboundBean.StreamSettingsBean(),
            ),
        )
        else -> ServerConfig(
            type,
            outbound = XrayConfig.OutboundBean(
                protocol = type.name.lowercase(),
                settings = XrayConfig.OutboundBean.OutSettingsBean(vnext = listOf(XrayConfig.OutboundBean.OutSettingsBean.VnextBean())),
                streamSettings = XrayConfig.OutboundBean.StreamSettingsBean(),
            ),
        )
    }
}
