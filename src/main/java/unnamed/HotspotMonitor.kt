package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * The device's Wi-Fi hotspot, on or off, followed through the system's hotspot broadcast (its
 * "wifi_state" extra is 13 while the hotspot is on). It counts as off until the first broadcast.
 */
class HotspotMonitor(context: Context) {
    @JvmField val context: Context = context.applicationContext
    @JvmField val state = ToggleStateSource(ToggleState.Disabled)

    init {
        this.context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                state.publish(ToggleState.of(intent.getIntExtra("wifi_state", 0) == 13))
            }
        }, IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED"))
    }
}
