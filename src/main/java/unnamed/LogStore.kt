package unnamed

/** Receives timed log events. */
interface LogStore {
    fun onEvent(time: Long, message: String?)
}
