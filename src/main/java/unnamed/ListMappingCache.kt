package unnamed

/**
 * The last log snapshot and the lines mapped from it, so that [IncrementalListState.refresh] maps
 * only what changed.
 */
class ListMappingCache(toLine: (LogLine) -> String) {
    @JvmField val mapper: ItemMapper = ItemMapper { item -> toLine(item as LogLine) }
    @JvmField var source: List<*> = emptyList<Any?>()
    @JvmField var mapped: List<*> = emptyList<Any?>()
}
