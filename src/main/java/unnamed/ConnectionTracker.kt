package unnamed

/**
 * One user of a shared [ConnectionTracker.Manager]: the [tracker] of the connection it holds, and
 * the [listener] told whether that connection is the one in use (WorkerTask type 7).
 */
class ConnectionEntry(@JvmField val tracker: ConnectionTracker, @JvmField val listener: StatusListener)

/**
 * Hands out entries of a shared [manager]: the manager runs while any entry is held, and stops when
 * the last one is given back (BackgroundTask case 6).
 */
class ConnectionTracker(@JvmField val manager: Manager) {
    /** The connection this tracker follows; null until one is set. */
    @Volatile
    @JvmField
    var connection: Any? = null

    /** Whether [state], a group's connection in use, is the connection this tracker follows. */
    fun matches(state: Any?): Boolean = state != null && state == connection

    /** The connection this tracker follows now. */
    fun current(): Any? = connection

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
