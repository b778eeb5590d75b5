package unnamed

/** A named key with its payload. */
interface NamedPayload {
    fun getName(): String?

    fun getPayload(): ByteArray?
}
