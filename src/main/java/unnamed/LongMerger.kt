package unnamed

import java.util.function.LongBinaryOperator

/**
 * How an acknowledged sequence number is merged into the one held: the higher of the two, so an
 * ack that arrives late never moves it back. kind 0 merges the ack the server was sent, kind 1
 * the ack of what was downloaded; both keep the higher.
 */
class LongMerger(@JvmField val kind: Int) : LongBinaryOperator {
    override fun applyAsLong(held: Long, update: Long): Long = maxOf(held, update)
}
