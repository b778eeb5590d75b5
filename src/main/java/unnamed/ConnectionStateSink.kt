package unnamed

/**
 * Where a service sets its connection state: [update] from the service's own thread, [post] from
 * any thread; both hand the state to [store].
 */
class ConnectionStateSink(private val store: (ConnectionState) -> Unit) {
    fun update(state: ConnectionState) = store(state)

    fun post(state: ConnectionState) = store(state)
}
