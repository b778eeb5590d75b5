package unnamed

/** The app's log: its lines, and a line added by text key. */
interface Logger2 : LogWriter {
    fun getEntries(): List<LogLine>
    fun clear()
    fun logResource(key: String, vararg args: Any?)

    /** Starts telling [observer] of the log, as [addListener] does. */
    fun addObserver(observer: LogEntry) = addListener(observer)

    /** Stops telling [observer] of the log, as [removeListener] does. */
    fun removeObserver(observer: LogEntry) = removeListener(observer)
}
