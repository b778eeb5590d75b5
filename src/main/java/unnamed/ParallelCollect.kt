package unnamed

import java.util.concurrent.atomic.AtomicInteger

suspend fun parallelCollect(
    emitters: Array<Emitter>,
    index: Int,
    completed: AtomicInteger,
    consumer: ResultChannel,
) {
    try {
        emitters[index].collectInto(IndexedCollector(consumer, index))
    } finally {
        // The last emitter to finish closes the channel
        if (completed.decrementAndGet() == 0) {
            consumer.close(null)
        }
    }
}
