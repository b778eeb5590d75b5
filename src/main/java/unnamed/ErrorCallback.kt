package unnamed

/** Told that a call failed, with the message to show (CallbackHandler forwards onError here). */
fun interface ErrorCallback : Callback {
    fun fail(message: String)

    /**
     * Told that a call failed with [error] (SwitchRunnable cases 4 and 23): its message is shown,
     * or, when it has none, the error itself.
     */
    fun deliverError(error: Throwable) = fail(error.message ?: error.toString())
}
