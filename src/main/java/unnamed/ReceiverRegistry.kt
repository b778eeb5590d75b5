package unnamed

/**
 * Where a tunnel service's log lines land: the lines of its transport stages and of the tunnel
 * client. Each goes to the app's log, which the log viewer shows.
 */
class ReceiverRegistry {
    fun log(text: String) {
        NullSink.add(LogLine(text))
    }
}
