package unnamed

/** Copies a range of bytes out of a larger array. */
interface ByteRangeReader {
    fun copyRange(offset: Int, length: Int, source: ByteArray): ByteArray
}
