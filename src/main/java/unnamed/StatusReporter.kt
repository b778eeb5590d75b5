package unnamed

/** Told of each status the tunnel client reports, with the error that came with it, if any. */
interface StatusReporter {
    fun report(status: String, error: Exception?)
}
