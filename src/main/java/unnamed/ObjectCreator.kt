package unnamed

/** Creates one object each time it is asked. */
interface ObjectCreator {
    fun create(): Any?
}
