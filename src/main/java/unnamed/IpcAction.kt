package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.core.ipc.Envelope

/**
 * The app's internal messages between the screens (the main screen, the tile) and the VPN services.
 * A message is a broadcast to the app's own package: action DT_ACTION_SERVICE (to the services) or
 * DT_ACTION_ACTIVITY (to the screens), extras "key" (the constant's key) and "content".
 */
enum class IpcAction {
    // screens -> services
    RegisterClient, VoiceInteraction, AirplaneModeRequest, StopRequested, RestartRequested,
    // services -> screens
    AirplaneModeToggle,
    // the service's state, sent on each change and in answer to RegisterClient; the order is read:
    // ServiceActionFunction case 5 takes ordinal 7 (Connected) and 10 (Disconnected)
    Starting, Connected, Running, Stopping, Disconnected, NotRunning, AuthFailed, Authenticating, NoNetwork,
    EndpointUpdated, ConfigUpdated, AppConfigUpdated, AppTextUpdated,
    CheckUserResult, CheckUserFailed, LimitExceeded, PingResult, AdsTimerUpdated;

    @JvmField val key: String = name

    /** Sends this message from a service to the screens. */
    fun send(context: Context, content: String) = sendBroadcastAction(context, 1, this, content)

    /** Sends this message from a service to the screens, under the name some callers use. */
    fun broadcast(context: Context, content: String) = send(context, content)

    /** Sends this message with [content] from a screen to the services. */
    fun request(context: Context, content: String) = sendBroadcastAction(context, 2, this, content)

    companion object {
        /** Each constant by its key, for decoding a received message. */
        @JvmField val instances: LinkedHashMap<String, IpcAction> = IpcAction.entries.associateByTo(LinkedHashMap()) { it.key }

        /** Sends [action] from a screen to the services. */
        @JvmStatic
        fun send(action: IpcAction, context: Context) = sendBroadcastAction(context, 2, action, "")

        // The wire format of AppUtils.sendBroadcastAction (type 1 to the screens, 2 to the services);
        // a failure to send is swallowed.
        private fun sendBroadcastAction(context: Context, type: Int, action: IpcAction, content: String) {
            runCatching {
                context.sendBroadcast(Intent(if (type == 1) "DT_ACTION_ACTIVITY" else "DT_ACTION_SERVICE")
                    .setPackage(context.packageName).putExtra("key", action.key).putExtra("content", content))
            }
        }
    }
}

/** A receiver of the app's internal messages, until [cancel]. */
class MessageSubscription(private val context: Context, private val receiver: BroadcastReceiver) {
    fun cancel() {
        runCatching { context.unregisterReceiver(receiver) }
    }
}

/**
 * Receives the app's internal messages of [type] (1: those sent to the screens, 2: those sent to the
 * services) on the main thread and hands each known one to [callback] as an [Envelope].
 */
fun registerIpcReceiver(context: Context, callback: (Envelope, Context) -> Unit, type: Int = 1): MessageSubscription {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            val action = IpcAction.instances[intent.getStringExtra("key")] ?: return
            callback(Envelope(action, intent.getStringExtra("content") ?: ""), ctx)
        }
    }
    val filter = IntentFilter(if (type == 1) "DT_ACTION_ACTIVITY" else "DT_ACTION_SERVICE")
    if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    else context.registerReceiver(receiver, filter)
    return MessageSubscription(context, receiver)
}
