package unnamed

/** Writes a value into a buffer at an offset and gives the offset after it. */
interface OffsetWriter {
    fun writeBytesAt(buffer: ByteWriter, compressed: Int, payload: Any?, baos: Int): Int
}
