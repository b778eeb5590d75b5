package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings

/**
 * Airplane mode for the screen: its state (the system setting, followed through the system's
 * broadcast), whether the app's voice interaction service can switch it (the service answers the
 * VoiceInteraction message with "1" while it is active), and asking that service to switch it on.
 */
class AirplaneModeMonitor(context: Context) : Activatable {
    @JvmField val context: Context = context.applicationContext
    @JvmField val state = ToggleStateSource(ToggleState.of(isOn()))
    @JvmField @Volatile var isSupported = false

    init {
        this.context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                state.publish(ToggleState.of(isOn()))
            }
        }, IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        // The service's answer to VoiceInteraction, asked by the view model and at start-up.
        registerIpcReceiver(this.context, { envelope, _ ->
            if (envelope.type == IpcAction.VoiceInteraction) {
                isSupported = envelope.content == "1"
            }
        }, 1)
    }

    fun isOn(): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    /** Asks the voice interaction service to switch airplane mode on; false where it can't. */
    fun activate(): Boolean {
        if (!isSupported) {
            return false
        }
        IpcAction.AirplaneModeRequest.request(context, "1")
        return true
    }

    /** Whether the service can switch airplane mode now (the answer to VoiceInteraction). */
    override val active: Boolean
        get() = isSupported

    /** Asks the service to switch airplane mode off (DispatchTask 23); false where it can't. */
    override fun deactivate(): Boolean = write(AirplaneModeEvent(listOf(AirplaneModeRequest(false))))

    /**
     * Asks the service for each step of [event] in order (DispatchTask 22 and 23 hand it one);
     * false, with nothing asked, where the service can't switch airplane mode.
     */
    fun write(event: AirplaneModeEvent): Boolean {
        if (!isSupported) {
            return false
        }
        for (step in event.items) {
            IpcAction.AirplaneModeRequest.request(context, if ((step as AirplaneModeRequest).state) "1" else "0")
        }
        return true
    }
}
