package unnamed

import java.util.function.LongBinaryOperator

/** Merges a newly acknowledged message id into the last one: the count of acknowledged bytes never goes back. */
class AckMerger(@JvmField val kind: Int) : LongBinaryOperator {
    override fun applyAsLong(current: Long, acked: Long): Long = maxOf(current, acked)
}
