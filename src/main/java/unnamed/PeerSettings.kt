package unnamed

/**
 * The settings that an HTTP/2 peer sent: [mask] has bit i set when setting i was sent, and
 * [values] holds the values by id.
 */
class PeerSettings {
    @JvmField
    var mask: Int = 0

    @JvmField
    val values = IntArray(10)

    /** The mask and the values, under the names that the frame logger reads. */
    val setMask: Int
        get() = mask

    val valueTable: IntArray
        get() = values

    fun set(id: Int, value: Int): PeerSettings {
        if (id < 0 || id >= values.size) return this
        mask = mask or (1 shl id)
        values[id] = value
        return this
    }

    fun isSet(id: Int): Boolean = ((1 shl id) and mask) != 0

    /** The initial window size (setting 7), or the protocol's default of 65535 when not sent. */
    fun windowSize(): Int = if (isSet(7)) values[7] else 65535
}
