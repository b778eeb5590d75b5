package unnamed

import android.content.Context
import com.core.ipc.Envelope

/** Marks the app's start-up; Bootstrapper.start reads it first, which loads it once per process. */
object StartupMarker

/**
 * The start-up work that Bootstrapper hands to the shared runner; [kind] picks it: 2 reads the
 * airplane-mode setting afresh for its monitor, 3 marks the session as no run the user wants yet
 * (no tunnel runs when the process starts).
 */
class MonitorTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val monitor = target as AirplaneModeMonitor
                monitor.state.publish(ToggleState.of(monitor.isOn()))
            }
            3 -> (target as VpnSession).active.set(false)
        }
    }
}

/**
 * The listener that Bootstrapper registers for the screens' messages; kind 1 takes the voice
 * interaction service's answer ("1" while it can switch airplane mode) into the airplane monitor.
 */
class MonitorListener(private val kind: Int, private val owner: Bootstrapper) : (Envelope, Context) -> Unit {
    override fun invoke(envelope: Envelope, context: Context) {
        if (kind == 1 && envelope.type == IpcAction.VoiceInteraction) {
            owner.config.isSupported = envelope.content == "1"
        }
    }
}
