package unnamed

/** A resource shared by its users: made once when first needed, closed when the last one lets go. */
interface SharedResource {
    fun create(): Any?

    fun close(value: Any?)
}
