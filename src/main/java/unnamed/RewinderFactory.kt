package unnamed

/**
 * Builds the rewinders of one data class for the image registry, so that a decoder may read the
 * data again from its start.
 */
interface RewinderFactory {
    fun getDataClass(): Class<*>

    fun buildFetcher(data: Any?): StreamRewinder
}

/** The rewinder factory of [kind]: 0 byte buffers, 2 file descriptors. */
fun RewinderFactory(kind: Int): RewinderFactory = StreamSourceFactory(kind)
