package unnamed

/**
 * Counts the errors the tunnel client reports in one session and tells a new error from a repeat:
 * [matches] is true for an error message unlike the last one, so the same error is reported once.
 */
class SessionCounter(@JvmField var count: Int) {
    private var last: String? = null

    @Synchronized
    fun matches(message: String?): Boolean {
        count++
        if (message == last) return false
        last = message
        return true
    }
}
