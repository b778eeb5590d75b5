package unnamed

/** Signals the VPN service sends to its status dispatcher. */
enum class ServiceSignal {
    INITIAL
}

/** Receives the service's status signals. */
fun interface StatusDispatcher {
    fun dispatch(signal: ServiceSignal)
}
