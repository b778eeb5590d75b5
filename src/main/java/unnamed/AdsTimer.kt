package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * The connection time that watching ads earns, in seconds, kept under [key] in [kv]; 240 when
 * nothing is stored yet.
 */
class RewardStore(@JvmField val kv: MMKV, @JvmField val key: String) {
    /** The same store, as the timer reads it. */
    val mmkv: MMKV
        get() = kv
}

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
 * [currentState] is the run that scheduled the tick.
 */
class AdsTimerJob(@JvmField val store: RewardStore, @JvmField val notifications: NotificationHelper) {
    @Volatile
    @JvmField
    var currentState: AdsTimerState? = null

    /** Ends [state]'s run: its next tick is cancelled, and it is no longer the current run. */
    fun stop(state: AdsTimerState) {
        TaskExecutor2.cancelMainThread(state.timerHandle)
        state.timerHandle = null
        if (currentState === state) {
            currentState = null
        }
    }
}
