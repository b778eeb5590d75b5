/*
 * Keeps every log line in an in-memory sink and also writes each one as a formatted text line to a
 * local socket. Listener registration, entry lists and clearing all go straight to that sink.
 * Socket writes and close share one lock and a closed flag. After close, new lines still reach the
 * sink but are not written to the socket.
 */
package unnamed

import android.net.LocalSocket
import java.io.BufferedWriter
import java.io.Closeable
import java.io.OutputStreamWriter
import java.util.concurrent.atomic.AtomicBoolean

class LogSocketWriter(val socket: LocalSocket) : Logger2, LogWriter, Closeable {

    val sink = NullSink

    val writer = BufferedWriter(OutputStreamWriter(socket.outputStream))

    val lock = Any()

    val closed = AtomicBoolean(false)

    override fun addListener(observer: LogEntry) {
        sink.addListener(observer)
    }

    override fun removeListener(observer: LogEntry) {
        sink.removeListener(observer)
    }

    override fun logResource(key: String, vararg args: Any?) {
        // Looks the key up in the current string table. If the key is missing, the key itself is
        // used as the text, and it is formatted only when arguments are passed.
        var entry = Strings.current().entries[key] as LocalizedText?
            ?: LocalizedText(key, key, null)
        if (args.isNotEmpty()) {
            entry = entry.format(*args)
        }
        val message = entry.text as String
        add(
            LogLine(message)
        )
    }

    override fun add(line: LogLine) {
        // The sink is fed before the closed check, so the in-memory history keeps lines even after
        // the socket is gone.
        sink.add(line)
        if (closed.get()) return
        synchronized(lock) {
            // Checked again under the lock because close may set the flag between the first check
            // and acquiring the lock.
            if (closed.get()) return
            runCatching {
                writer.write(LineFormatter.format(line))
                writer.newLine()
                writer.flush()
            }
            }
        }

    override fun getEntries(): List<LogLine> {
        return sink.items
    }

    override fun clear() {
        sink.clear()
    }

    override fun close() {
        // Only the first caller flips the flag and closes the socket; repeated calls return at
        // once.
        if (!closed.compareAndSet(false, true)) return
        synchronized(lock) {
            runCatching { writer.close() }
            runCatching { socket.close() }
                }
    }
}
