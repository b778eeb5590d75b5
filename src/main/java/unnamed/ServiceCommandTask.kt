package unnamed

import com.calvadex.service.QuataNixVpnService

/**
 * A step of the tunnel service's own upkeep; kind picks it. 6: the connection state changed, so
 * the notification shows the new state's label. 7: the state observer is detached (a teardown
 * step).
 */
class ServiceCommandTask(@JvmField val service: QuataNixVpnService, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            6 -> service.notify(service.state.currentState().displayName)
            else -> {
                service.stateObserver?.detach()
                service.stateObserver = null
            }
        }
        return Unit
    }
}
