package unnamed

/** The app's log: its lines, and a line added by text key. */
interface Logger2 {
    fun getEntries(): List<LogLine>
    fun clear()
    fun logResource(key: String, vararg args: Any?)
}
