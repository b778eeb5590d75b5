package unnamed

import android.app.Service

/**
 * A VPN service's link to the screens while it exists: it answers a screen's RegisterClient
 * message with the current state, from [start] to [stop].
 */
class ServiceManager(private val service: Service) {
    private var subscription: MessageSubscription? = null

    fun start() {
        subscription?.cancel()
        subscription = registerIpcReceiver(service, { message, _ ->
            if (message.type == IpcAction.RegisterClient) VpnController.publishState()
        }, 2)
    }

    fun stop() {
        subscription?.cancel()
        subscription = null
    }
}
