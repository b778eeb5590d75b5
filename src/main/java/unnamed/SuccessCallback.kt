package unnamed

/** Told that a call succeeded (CallbackHandler forwards onSuccess here). */
fun interface SuccessCallback {
    fun complete()
}
