package unnamed

/** Makes a new object each time it is asked. */
interface ObjectFactory {
    fun create(): Any?
}
