package unnamed

/**
 * Waits for the network before the tunnel client dials: when [watcher] finds no network it calls
 * [onWaiting] once, then checks again after each pause until the network is back (true), the
 * session no longer counts ([guard] true) or the pause is interrupted (false). kind 2 is the only
 * kind.
 */
class NetworkWaitHandler(
    @JvmField val watcher: NetworkWatcher,
    @JvmField val onWaiting: () -> Any?,
    @JvmField val guard: () -> Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (watcher.isAvailable()) return true
        onWaiting()
        while (true) {
            if (guard() as Boolean) return false
            if (!(watcher.sleep(watcher.interval) as Boolean)) return false
            if (watcher.isAvailable()) return true
        }
    }
}
