package unnamed

/** List joins that give a new ArrayList. */
object ListOps {
    /** The items of [first] followed by those of [second]. */
    @JvmStatic
    fun concat(first: Collection<*>, second: Iterable<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>(first)
        result.addAll(second)
        return result
    }

    /** The items of [items] followed by [item]. */
    @JvmStatic
    fun append(items: Iterable<*>, item: Any?): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        result.addAll(items)
        result.add(item)
        return result
    }
}
