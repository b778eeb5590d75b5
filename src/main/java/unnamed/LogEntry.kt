package unnamed

/** A listener of the app's log. */
interface LogEntry {
    /** The log changed (a line added, or cleared), on the thread that changed it. */
    fun onLogChanged()
}
