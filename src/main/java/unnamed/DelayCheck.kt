package unnamed

/** Waits before a start: [shouldRun] sleeps for the delay and answers false when interrupted meanwhile. */
object DelayCheck {
    @JvmStatic
    fun shouldRun(delayMillis: Long): Boolean {
        return try {
            if (delayMillis > 0L) {
                Thread.sleep(delayMillis)
            }
            !Thread.currentThread().isInterrupted
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            false
        }
    }
}
