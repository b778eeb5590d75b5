package unnamed

/*
 * The connection modes that ServiceTask case 5 lists by name beside the SSH and Xray ones. Each is
 * one object: type 2 needs a username (and these a password too), type 3 a uuid, 0 neither.
 */

/** SSH over a TLS connection. */
object SslType : ConnectionMode("SSL", 2, true) {
    override fun toString() = "Ssl"
}

/** SSH over a WebSocket upgrade. */
object WebSocketType : ConnectionMode("WEBSOCKET", 2, true) {
    override fun toString() = "WebSocket"
}

/** SSH carried over the DNS tunnel (DNSTT). */
object DnsType : ConnectionMode("DNSTT", 2, true) {
    override fun toString() = "Dns"
}

/** The UDP tunnel, with the user's credentials. */
object UdpType : ConnectionMode("UDP", 2, true) {
    override fun toString() = "Udp"
}

/** A V2Ray config, signed in with a uuid. */
object V2rayType : ConnectionMode("V2RAY", 3, false) {
    override fun toString() = "V2ray"
}

/** A config whose mode the app runs as it is given. */
object CustomType : ConnectionMode("CUSTOM", 0, false) {
    override fun toString() = "Custom"
}
