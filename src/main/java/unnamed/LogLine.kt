package unnamed

/** One line of the app's log. */
class LogLine(@JvmField val text: String)
