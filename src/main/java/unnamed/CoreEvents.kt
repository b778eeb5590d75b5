package unnamed

/**
 * One event of the Xray core's life, with the connection state that it puts the screens in and
 * the log line that it writes. [register] sets who hears it: the state store, the start hook
 * (handed the locale store that a start loads texts with) and the log.
 */
open class CoreEvent(@JvmField val state: ConnectionState, @JvmField val message: String) {
    @Volatile
    private var onState: ((ConnectionState) -> Unit)? = null

    @Volatile
    @JvmField
    var onStart: Function1<Any?, Any?>? = null

    @Volatile
    private var onLog: ((String) -> Unit)? = null

    fun register(onState: (ConnectionState) -> Unit, onStart: Function1<Any?, Any?>, onLog: (String) -> Unit) {
        this.onState = onState
        this.onStart = onStart
        this.onLog = onLog
    }

    /** Hands the state and the log line to the registered listeners, if any. */
    fun notifyListeners() {
        onState?.invoke(state)
        onLog?.invoke(message)
    }
}

/** The events that XrayController publishes through its StateDispatcher. */
object CoreEvents {
    @JvmField
    val started = CoreEvent(ConnectionState.Connecting, "Xray core started")

    @JvmField
    val stopping = CoreEvent(ConnectionState.Stopping, "Xray core stopping")

    @JvmField
    val stopped = CoreEvent(ConnectionState.Disconnected, "Xray core stopped")
}

/** Published while the core waits for a network to come back. */
object IdleState : CoreEvent(ConnectionState.NoNetwork, "Waiting for network")
