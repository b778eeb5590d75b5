package unnamed

/** The current time, in nanoseconds since the epoch. */
interface NanoClock {
    fun currentTimeNanos(): Long
}
