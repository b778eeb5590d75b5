package unnamed

import android.app.Service

/**
 * The Xray service's link to the screens while it exists ([attach] to [detach]): a screen's
 * RegisterClient message is answered with the current Xray state.
 */
class LifecycleHook(private val service: Service) {
    private var subscription: MessageSubscription? = null

    fun attach() {
        subscription?.cancel()
        subscription = registerIpcReceiver(service, { message, _ ->
            if (message.type == IpcAction.RegisterClient) {
                stateMessage(XrayController.state.currentState()).send(service, "")
            }
        }, 2)
    }

    fun detach() {
        subscription?.cancel()
        subscription = null
    }
}

/** The internal message that tells the screens of [state]. */
fun stateMessage(state: ConnectionState): IpcAction = when (state) {
    ConnectionState.Connected -> IpcAction.Connected
    ConnectionState.Connecting -> IpcAction.Starting
    ConnectionState.Stopping -> IpcAction.Stopping
    ConnectionState.NoNetwork -> IpcAction.NoNetwork
    ConnectionState.Auth -> IpcAction.Authenticating
    ConnectionState.AuthFailed -> IpcAction.AuthFailed
    ConnectionState.Disconnected -> IpcAction.Disconnected
}
