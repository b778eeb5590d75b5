package unnamed

/** Supplies an object: built on demand or kept. */
interface ObjectSupplier {
    fun get(): Any?
}
