package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** The app's log lines in memory, and the listeners added to it. */
object NullSink : LogSink {
    private val lines = CopyOnWriteArrayList<LogLine>()
    private val listeners = CopyOnWriteArrayList<LogEntry>()

    override fun getItems(): List<LogLine> = lines.toList()
    override fun clear() { lines.clear(); tell() }
    override fun add(line: LogLine) { lines.add(line); tell() }
    override fun addListener(listener: LogEntry) { listeners.addIfAbsent(listener) }
    override fun removeListener(listener: LogEntry) { listeners.remove(listener) }

    private fun tell() = listeners.forEach { it.onLogChanged() }
}
