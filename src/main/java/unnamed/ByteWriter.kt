package unnamed

/** A buffer bytes are written into at given offsets. */
interface ByteWriter {
    fun currentOffset(): Int

    fun writeAt(offset: Int, length: Int, bytes: ByteArray)
}
