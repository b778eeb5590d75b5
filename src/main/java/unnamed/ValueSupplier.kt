package unnamed

/** Supplies a value: built on demand or kept. */
interface ValueSupplier {
    fun get(): Any?
}
