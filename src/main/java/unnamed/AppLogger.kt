package unnamed

import android.util.Log

/**
 * A service's logger: each line goes to the app's log, which the log viewer shows; an error is
 * also written to the system log.
 */
class AppLogger : LogSink by NullSink {
    fun log(text: String) {
        NullSink.add(LogLine(text))
    }

    fun logFormat(text: String) = log(text)

    fun write(text: String) = log(text)

    fun error(text: String) {
        Log.e("AppLogger", text)
        log(text)
    }
}

/** Adds one line to this log. */
fun LogSink.log(text: String) {
    add(LogLine(text))
}

/** Adds one line, already formatted, to this log. */
fun LogSink.logFormat(text: String) {
    add(LogLine(text))
}
