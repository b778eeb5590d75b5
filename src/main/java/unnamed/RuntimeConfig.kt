package unnamed

/** Tunnel settings that FontCompat.createConfig reads from a VpnConfig: host is the proxy host (else the server), domain the server. */
data class RuntimeConfig(val name: String, val host: String, val domain: String, val port: Int, val protocol: String, val username: String?, val password: String?, val payload: String, val sni: String?, val tlsVersion: String?)
