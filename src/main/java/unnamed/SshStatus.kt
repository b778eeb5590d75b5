package unnamed

/**
 * One status of the SSH connection as the screens show it: its connection state, an icon and a
 * style (0: the screen's own), and a message (null: the state's label).
 */
class StatusInfo(
    @JvmField val type: ConnectionState,
    @JvmField val icon: Int,
    @JvmField val message: String?,
    @JvmField val style: Int,
)

/** The statuses an SSH connection goes through. */
object SshStatus {
    @JvmField val AUTHENTICATING = StatusInfo(ConnectionState.Auth, 0, null, 0)
    @JvmField val AUTHENTICATED = StatusInfo(ConnectionState.Connecting, 0, null, 0)
    @JvmField val CONNECTED = StatusInfo(ConnectionState.Connected, 0, null, 0)
    @JvmField val ERROR = StatusInfo(ConnectionState.Disconnected, 0, null, 0)
}
