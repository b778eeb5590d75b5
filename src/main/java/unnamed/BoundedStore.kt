package unnamed

/** Makes an empty list store with room for [capacity] items, for a lazy to hold. */
class BoundedStore(@JvmField val capacity: Int) : () -> Any? {
    override fun invoke(): Any? = ArrayList<Any?>(capacity)
}
