package unnamed

/**
 * Tells whether a network is up ([check] returns a Boolean) and waits between checks: [sleep] is
 * called with [interval] in ms and returns false when the wait was interrupted.
 */
class NetworkWatcher(
    @JvmField val check: () -> Any?,
    @JvmField val sleep: (Long) -> Any?,
    @JvmField val interval: Long,
) {
    fun isAvailable(): Boolean = check() as Boolean
}
