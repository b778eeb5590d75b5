package unnamed

/** A listener of the app's log. */
interface LogEntry
