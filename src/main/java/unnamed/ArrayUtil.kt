package unnamed

/** Array helpers. */
object ArrayUtil {
    /** The array's items, in order, in a new list. */
    @JvmStatic
    fun <T> toArrayList(items: Array<T>): ArrayList<T> = arrayListOf(*items)
}
