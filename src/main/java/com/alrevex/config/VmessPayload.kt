package com.alrevex.config

/** The JSON inside a base64 vmess:// link (Gson maps the field names; numbers arrive as text). */
data class VmessPayload(
    var v: String = "",
    var ps: String = "",
    var add: String = "",
    var port: String = "",
    var id: String = "",
    var aid: String = "",
    var scy: String? = null,
    var net: String = "",
    var type: String = "",
    var host: String = "",
    var path: String = "",
    var tls: String = "",
    var sni: String? = null,
    var alpn: String? = null,
    var fp: String = "",
)
