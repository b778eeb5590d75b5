package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.alrevex.service.XrayVpnService

/**
 * A broadcast receiver; kind picks whose. Kind 0 (owner: a SchedulerController): an airplane mode
 * change, its new state handed to the controller's update. Kind 1 (owner: the Xray service): the
 * screens' requests to the services, registered by [callback] while [enabled] and dropped by
 * [unregister]; a stop request stops the tunnel, a restart request restarts the core.
 */
class ReceiverRegistration(@JvmField val kind: Int, @JvmField val owner: Any?) : BroadcastReceiver() {

    constructor(service: XrayVpnService) : this(1, service)

    @Volatile
    @JvmField
    var enabled: Boolean = true

    @Volatile
    private var registered = false

    @JvmField
    val callback: () -> Unit = {
        synchronized(this) {
            if (!registered) {
                val context = owner as Context
                val filter = IntentFilter("DT_ACTION_SERVICE")
                if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
                else context.registerReceiver(this, filter)
                registered = true
            }
        }
    }

    fun unregister() {
        synchronized(this) {
            if (registered) {
                registered = false
                runCatching { (owner as Context).unregisterReceiver(this) }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> (owner as SchedulerController).update(intent.getBooleanExtra("state", false))
            else -> {
                val service = owner as XrayVpnService
                when (IpcAction.instances[intent.getStringExtra("key")]) {
                    IpcAction.StopRequested -> service.stopTunnel()
                    IpcAction.RestartRequested -> XrayController.restartCore()
                    else -> {}
                }
            }
        }
    }
}
