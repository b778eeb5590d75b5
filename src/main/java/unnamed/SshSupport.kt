package unnamed

import com.jcraft.jsch.JSch

/** The SSH library the SSH modes use; reading [version] makes sure it is loaded. */
object JschSupport {
    @JvmField
    val version: String = JSch.VERSION
}

/** The steps of an SSH connect that the screens are told of. */
enum class ReportPhase(@JvmField val message: IpcAction, @JvmField val state: ConnectionState) {
    WAITING_NETWORK(IpcAction.NoNetwork, ConnectionState.NoNetwork),
    CONNECTING(IpcAction.Starting, ConnectionState.Connecting),
}

/**
 * Tells of each connect step once, when it changes: [handler] gets the step's message for the
 * screens, [log] the state's label. [initial] is the step it starts from (null: none yet).
 */
class StateReporter(
    initial: ReportPhase?,
    @JvmField val handler: (Any?) -> Any?,
    @JvmField val log: (String) -> Any?,
) {
    private var last: ReportPhase? = initial

    fun report(phase: ReportPhase) {
        synchronized(this) {
            if (last == phase) return
            last = phase
        }
        handler(phase.message)
        log(phase.state.displayName)
    }
}

/** One retry of the SSH connect: its number, the wait before it, and whether airplane mode is toggled first. */
data class RetryStep(
    @JvmField val attempt: Int,
    @JvmField val delayMs: Long,
    @JvmField val toggleAirplaneMode: Boolean,
)

/** Sleeps between retries through [sleep]; false when the sleep was interrupted. */
class BackoffSleeper(@JvmField val sleeper: (Long) -> Any?) {
    fun sleep(ms: Long): Boolean = sleeper(ms) as Boolean
}

/** A sleep of the given ms that answers false when interrupted. kind 18 is the only kind. */
class SleepProvider(@JvmField val kind: Int) : (Long) -> Any? {
    override fun invoke(ms: Long): Any? = try {
        Thread.sleep(ms)
        true
    } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
        false
    }
}
