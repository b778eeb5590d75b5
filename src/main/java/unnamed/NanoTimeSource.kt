package unnamed

/** The current time in nanoseconds since the epoch. */
interface NanoTimeSource {
    fun nowNanos(): Long
}
