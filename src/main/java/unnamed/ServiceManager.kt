package unnamed

import com.taldalio.service.SshVpnService

/**
 * The SSH service's link to the screens while it exists, from [start] to [stop]: a screen's
 * RegisterClient message is answered with the current state, StopRequested stops the service and
 * RestartRequested restarts the run (as the other VPN services do).
 */
class ServiceManager(private val service: SshVpnService) {
    private var subscription: MessageSubscription? = null

    fun start() {
        subscription?.cancel()
        subscription = registerIpcReceiver(service, { message, _ ->
            when (message.type) {
                IpcAction.RegisterClient -> VpnController.publishState()
                IpcAction.StopRequested -> service.stopService()
                IpcAction.RestartRequested -> VpnController.restart()
                else -> {}
            }
        }, 2)
    }

    fun stop() {
        subscription?.cancel()
        subscription = null
    }
}
