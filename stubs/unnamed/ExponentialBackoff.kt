package unnamed

import java.util.Random

/**
 * gRPC's exponential back-off for reconnecting (io.grpc.internal.ExponentialBackoffPolicy, whose
 * setters are package-private), with its settings open: each delay is the previous one times
 * [multiplier], capped at [maxBackoffNanos], and varied by up to [jitter] of itself either way.
 */
class ExponentialBackoff : io.grpc.internal.BackoffPolicy {
    @JvmField var random: Random = Random()
    @JvmField var initialBackoffNanos: Long = 1_000_000_000L
    @JvmField var maxBackoffNanos: Long = 120_000_000_000L
    @JvmField var multiplier: Double = 1.6
    @JvmField var jitter: Double = .2
    private var nextBackoffNanos: Long = -1

    override fun nextBackoffNanos(): Long {
        if (nextBackoffNanos < 0) {
            nextBackoffNanos = initialBackoffNanos
        }
        val currentBackoffNanos = nextBackoffNanos
        nextBackoffNanos = minOf((currentBackoffNanos * multiplier).toLong(), maxBackoffNanos)
        val spread = jitter * currentBackoffNanos
        return currentBackoffNanos + uniformRandom(-spread, spread)
    }

    private fun uniformRandom(low: Double, high: Double): Long {
        require(high >= low)
        val mag = high - low
        return (random.nextDouble() * mag + low).toLong()
    }
}
