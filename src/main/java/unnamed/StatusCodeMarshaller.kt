package unnamed

/** Writes a call status as its ASCII code and reads one back. */
interface StatusCodeMarshaller {
    fun toBytes(value: Any?): ByteArray

    fun parseCode(bytes: ByteArray): Any?
}
