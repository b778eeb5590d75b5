package unnamed

/** Where log lines are written, and who is told of them. */
interface LogWriter {
    fun add(line: LogLine)
    fun addListener(listener: LogEntry)
    fun removeListener(listener: LogEntry)
}
