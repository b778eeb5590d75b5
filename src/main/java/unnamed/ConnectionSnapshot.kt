package unnamed

/** One immutable view of the Xray connection: the active and pending sessions, the state shown, and the error/disconnecting marks. */
data class ConnectionSnapshot(
    @JvmField val activeSession: XraySession?,
    @JvmField val pendingSession: XraySession?,
    @JvmField val status: ConnectionState,
    @JvmField val isError: Boolean,
    @JvmField val isDisconnecting: Boolean
)
