package unnamed

/** Turns a header value into its bytes and back. */
interface ByteMarshaller {
    fun toBytes(longAddress: Any?): ByteArray

    fun parseStatusCode(bytes: ByteArray): Any
}
