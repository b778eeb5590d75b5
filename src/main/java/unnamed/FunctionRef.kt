/*
 * Wraps members of the tunnel service's parts as no-argument functions; invoke casts the bound
 * receiver to the type that kind implies and calls that member.
 */
package unnamed

import com.calvadex.service.QuataNixVpnService
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a no-argument member of QuataNixVpnService's parts; kind picks the member:
 * 11 ServiceState.isCleaningUp, 12 QuataNixVpnService.handleWaitingForNetwork, 15
 * ServiceState.currentState, 16 WakeLockHolder.release, 17
 * QuataNixVpnService.unregisterMessageReceiver.
 */
class FunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Any kind other than 11, 12, 15 or 16, 17 included, takes the last branch; a receiver of the
     * wrong type throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        11 -> (receiver as ServiceState).isCleaningUp()
        12 -> {
            (receiver as QuataNixVpnService).handleWaitingForNetwork()
            // Members that return nothing yield Unit, so every kind fits () -> Any?.
            Unit
        }
        15 -> (receiver as ServiceState).currentState()
        16 -> {
            (receiver as WakeLockHolder).release()
            Unit
        }
        else -> {
            (receiver as QuataNixVpnService).unregisterMessageReceiver()
            Unit
        }
    }
}
