package com.alrevex.config

/** The parts of an Xray JSON config that the app reads and writes (Gson maps the field names). */
data class XrayConfig(var outbounds: List<OutboundBean>? = null) {

    data class OutboundBean(
        var tag: String? = null,
        var protocol: String = "",
        var settings: OutSettingsBean? = null,
        var streamSettings: StreamSettingsBean? = null,
    ) {
        data class OutSettingsBean(var vnext: List<VnextBean>? = null, var servers: List<ServersBean>? = null) {
            data class VnextBean(var address: String = "", var port: Int = 0, var users: List<UsersBean> = listOf(UsersBean())) {
                data class UsersBean(
                    var id: String = "",
                    var security: String? = null,
                    var alterId: Int? = null,
                    var encryption: String? = null,
                    var flow: String? = null,
                )
            }

            data class ServersBean(var address: String = "", var port: Int = 0, var password: String? = null)
        }

        /** The transport (network with its settings object) and the security layer (tls or reality) of an outbound. */
        data class StreamSettingsBean(
            var network: String = "tcp",
            var security: String? = null,
            var tcpSettings: Map<String, Any?>? = null,
            var kcpSettings: Map<String, Any?>? = null,
            var wsSettings: Map<String, Any?>? = null,
            var httpupgradeSettings: Map<String, Any?>? = null,
            var xhttpSettings: Map<String, Any?>? = null,
            var httpSettings: Map<String, Any?>? = null,
            var quicSettings: Map<String, Any?>? = null,
            var grpcSettings: Map<String, Any?>? = null,
            var tlsSettings: Map<String, Any?>? = null,
            var realitySettings: Map<String, Any?>? = null,
        )
    }
}
