package unnamed

/**
 * Carries the Xray core's events to the connection state: each event's state goes to [store] and
 * to the event's own listeners. [publishStart] then runs [onStarted] (opening the tun once the core
 * runs); publishing [CoreEvents.stopped] runs [onStopped] (releasing it).
 */
class StateDispatcher(
    private val store: (ConnectionState) -> Unit,
    private val onStarted: () -> Any?,
    private val onStopped: () -> Any?,
) {
    fun publish(event: CoreEvent) {
        dispatch(event)
        if (event === CoreEvents.stopped) {
            onStopped()
        }
    }

    fun publishStart(event: CoreEvent) {
        dispatch(event)
        onStarted()
    }

    fun dispatch(event: CoreEvent) {
        store(event.state)
        event.notifyListeners()
    }
}
