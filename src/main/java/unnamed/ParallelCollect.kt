/*
 * Collects one flow from the array into a shared channel, tagging each value with that flow's
 * index.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

suspend fun parallelCollect(
    emitters: Array<Flow<Any?>>,
    index: Int,
    completed: AtomicInteger,
    consumer: SendChannel<IndexedValue<Any?>>,
) {
    // The counter must start at the number of flows launched, and finally counts down on failure
    // or cancellation too.
    try {
        emitters[index].collect(IndexedCollector(consumer, index))
    } finally {
        // The last emitter to finish closes the channel
        if (completed.decrementAndGet() == 0) {
            consumer.close(null)
        }
    }
}
