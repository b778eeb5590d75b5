package unnamed

/** Told that a call failed, with the message to show (CallbackHandler forwards onError here). */
fun interface ErrorCallback {
    fun fail(message: String)
}
