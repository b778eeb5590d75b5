package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * The connection time that watching ads earns, in seconds (240 when nothing is stored yet), is the
 * cooldown store's value: the same MMKV key, under the names its readers use.
 */
typealias RewardStore = CooldownStore

val CooldownStore.kv: MMKV get() = store
val CooldownStore.mmkv: MMKV get() = store
val CooldownStore.key: String get() = cooldownKey

/**
 * One run of the ads timer: [source] is told of each tick, the ending warning is shown once
 * ([warningShown]), and [timerHandle] is the tick scheduled next.
 */
class AdsTimerState(@JvmField val source: Context) {
    @JvmField
    var warningShown: Boolean = false

    @JvmField
    var timerHandle: FunctionRunnable? = null
}

/**
 * Counts the earned connection time down, one second per tick (BackgroundTask case 3), while
 * [currentState] is the run that scheduled the tick; the connection tools (ServiceActionFunction
 * case 5) start it on Connected and stop it on Disconnected.
 */
class AdsTimerJob(@JvmField val store: RewardStore, @JvmField val notifications: NotificationHelper) : ConnectionService {
    @Volatile
    @JvmField
    var currentState: AdsTimerState? = null

    /** Starts a new run, which tells [context] of each tick; a run under way is ended first. */
    override fun start(context: Context, foreground: Boolean) {
        stop()
        val state = AdsTimerState(context)
        currentState = state
        state.timerHandle = TaskExecutor2.runOnMainDelayed(1000L, BackgroundTask(3, this, state))
    }

    override fun stop() {
        currentState?.let { stop(it) }
    }

    /** Ends [state]'s run: its next tick is cancelled, and it is no longer the current run. */
    fun stop(state: AdsTimerState) {
        TaskExecutor2.cancelMainThread(state.timerHandle)
        state.timerHandle = null
        if (currentState === state) {
            currentState = null
        }
    }
}
