package unnamed

/**
 * The run state of a tunnel service: its connection state, whether it runs, whether a teardown has
 * begun, and the generation that tells one session's callbacks from a later session's. The service
 * reads and changes it under `synchronized(state)`.
 */
class ServiceState {
    @Volatile
    var connectionState: ConnectionState = ConnectionState.Disconnected

    @Volatile
    var cleaningUp: Boolean = false

    @Volatile
    var running: Boolean = false

    @Volatile
    var generation: Long = 0L

    fun currentState(): ConnectionState = synchronized(this) { connectionState }

    fun isCleaningUp(): Boolean = synchronized(this) { cleaningUp }

    /** The state as it is now, for a listener of state changes. */
    fun snapshot(): ConnectionState = currentState()
}
