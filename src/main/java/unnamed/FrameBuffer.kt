package unnamed

/**
 * Bytes of a frame for the frame logger, written at the end; [size] is how many it holds.
 */
class FrameBuffer {
    private var data = ByteArray(0)

    val size: Long
        get() = data.size.toLong()

    fun write(bytes: ByteSequence) {
        val count = bytes.size()
        val grown = data.copyOf(data.size + count)
        for (i in 0 until count) {
            grown[data.size + i] = bytes.byteAt(i)
        }
        data = grown
    }

    /** A copy of every byte left; the buffer keeps them. */
    fun snapshot(): ByteArray = data.copyOf()

    /** A copy of the first [count] bytes (all that are left when fewer); the buffer keeps them. */
    fun snapshot(count: Int): ByteArray = data.copyOfRange(0, minOf(count, data.size))
}

/** The bytes as lower-case hexadecimal, two digits each. */
fun ByteArray.hex(): String {
    val text = StringBuilder(size * 2)
    for (b in this) {
        text.append(Character.forDigit((b.toInt() shr 4) and 0xf, 16))
        text.append(Character.forDigit(b.toInt() and 0xf, 16))
    }
    return text.toString()
}
