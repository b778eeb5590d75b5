package unnamed

/**
 * What one SSH tunnel connects to and how its tun interface is set up: the SSH server and
 * account, the local SOCKS port the tun traffic is fed to, the DNS servers (comma separated), the
 * name shown for the interface, whether the app itself stays outside the tunnel, the tun2socks
 * worker count, and how the socket to the server is made.
 */
class TunConfig(
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val socksPort: Int,
    @JvmField val dns: String,
    @JvmField val appName: String,
    @JvmField val excludeSelf: Boolean,
    @JvmField val workers: Int?,
    @JvmField val connectorFactory: () -> RacingConnector,
)
