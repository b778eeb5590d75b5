package unnamed

import android.content.Context

/** The steps of a tunnel service's connection flow that its state machine is told of. */
enum class ConnectionFlowEvent { CONNECTING, WAITING_NETWORK, STOPPING, STOPPED }

/**
 * Tells the screens and the tile of each step of a tunnel service's connection flow, as the
 * app's internal messages: CONNECTING as Starting, WAITING_NETWORK as NoNetwork, STOPPING as
 * Stopping and STOPPED as Disconnected. A step equal to the last one is not sent again.
 */
class ConnectionFlowStateMachine(private val context: Context) {
    @Volatile
    var last: ConnectionFlowEvent? = null
        private set

    fun dispatch(event: ConnectionFlowEvent) {
        synchronized(this) {
            if (last == event) return
            last = event
        }
        val message = when (event) {
            ConnectionFlowEvent.CONNECTING -> IpcAction.Starting
            ConnectionFlowEvent.WAITING_NETWORK -> IpcAction.NoNetwork
            ConnectionFlowEvent.STOPPING -> IpcAction.Stopping
            ConnectionFlowEvent.STOPPED -> IpcAction.Disconnected
        }
        message.send(context, "")
    }
}
