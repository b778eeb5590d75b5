package unnamed

/** One user of a shared [ConnectionTracker.Manager]. */
class ConnectionEntry

/**
 * Hands out entries of a shared [manager]: the manager runs while any entry is held, and stops when
 * the last one is given back (BackgroundTask case 6).
 */
class ConnectionTracker(@JvmField val manager: Manager) {
    /** The shared resource and its users; [onStop] runs when the last user has gone. */
    class Manager(private val onStop: Runnable) {
        @JvmField
        val lock = Any()

        @JvmField
        val entries: MutableList<ConnectionEntry> = ArrayList()

        fun stop() {
            onStop.run()
        }
    }
}
