package unnamed

/** Maps one item of a list to the item shown for it. */
fun interface ItemMapper {
    fun map(item: Any?): Any?
}
