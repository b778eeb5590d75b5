package unnamed

/**
 * Bytes queued for the frame logger: written at the end, read from the front; [size] is how many
 * are left to read.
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

    /** Reads and removes every byte left. */
    fun readAllBytes(): ByteArray {
        val all = data
        data = ByteArray(0)
        return all
    }

    /** Reads and removes the first [count] bytes (all that are left when fewer). */
    fun readBytes(count: Int): ByteArray {
        val n = minOf(count, data.size)
        val head = data.copyOfRange(0, n)
        data = data.copyOfRange(n, data.size)
        return head
    }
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
