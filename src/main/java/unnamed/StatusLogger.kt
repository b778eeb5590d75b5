package unnamed

/** A tunnel's status lines (opening the interface, addresses, DNS, routes): each goes to the app's log. */
class StatusLogger {
    fun info(text: String) {
        NullSink.add(LogLine(text))
    }

    fun log(text: String) = info(text)
}
