package unnamed

import android.util.Log
import com.calvadex.service.QuataNixVpnService

/**
 * Turns the tunnel client's status reports into the service's connection state, the screens'
 * messages and the notification. kind 0 is the tunnel service's handler, the only kind.
 *
 * The client reports CONNECTING, AUTHENTICATING, CONNECTED, RECONNECTING, AUTH_FAILED and
 * DISCONNECTED; an error that came with a report goes to the service's log.
 */
class ServiceHandler(@JvmField val kind: Int, @JvmField val service: QuataNixVpnService) {
    fun handle(status: String, error: Exception?) {
        Log.d("QuataNixVpnService", "Tunnel status: $status")
        if (error != null) {
            service.receiverRegistry.log(Strings.fmt<String>("LBL_ERROR", "Erro: %s", error.message))
        }
        val state = when (status) {
            "CONNECTING", "RECONNECTING" -> ConnectionState.Connecting
            "AUTHENTICATING" -> ConnectionState.Auth
            "CONNECTED" -> ConnectionState.Connected
            "AUTH_FAILED" -> ConnectionState.AuthFailed
            "DISCONNECTED" -> ConnectionState.Disconnected
            else -> return
        }
        synchronized(service.state) {
            // A session being stopped keeps Stopping until it is gone.
            if (service.state.cleaningUp || service.state.connectionState === ConnectionState.Stopping) return
            service.state.connectionState = state
        }
        stateMessage(state).send(service, "")
        service.notify(state.displayName)
    }
}
