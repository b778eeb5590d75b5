/*
 * Keeps log lines, listeners and clearing in a sink, and turns resource keys into localized lines,
 * formatting them only when arguments are given.
 */
package unnamed

class LogBridge : Logger2, LogWriter {

    val delegate: LogSink = NullSink

    override fun getEntries(): List<LogLine> = delegate.items as List<LogLine>

    override fun clear() = delegate.clear()

    override fun logResource(key: String, vararg args: Any?) {
        // If the current strings have no entry for the key, a fallback built from the key alone is
        // used, so an unknown key is still logged.
        var entry = Strings.current().entries[key] as LocalizedText?
            ?: LocalizedText(key, key, null)
        if (args.isNotEmpty()) {
            entry = entry.format(*args)
        }
        delegate.add(
            LogLine(entry.text as String)
        )
    }

    override fun add(line: LogLine) = delegate.add(line)

    override fun addListener(listener: LogEntry) = delegate.addListener(listener)

    override fun removeListener(listener: LogEntry) = delegate.removeListener(listener)
}
