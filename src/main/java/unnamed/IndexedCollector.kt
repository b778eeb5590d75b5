package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/** Sends each value of one of several flows to the shared channel, tagged with that flow's index. */
class IndexedCollector(private val consumer: SendChannel<IndexedValue<Any?>>, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = consumer.send(IndexedValue(index, value))
}
