package unnamed

/**
 * The tunnel client's status, for the current session only: [guard] returns true for a stale
 * session or one being torn down, and then the status is dropped; otherwise it goes to [handler].
 */
class StatusCallback(@JvmField val guard: () -> Any?, @JvmField val handler: ServiceHandler) : StatusReporter {
    override fun report(status: String, error: Exception?) {
        if (guard() as Boolean) return
        handler.handle(status, error)
    }
}
