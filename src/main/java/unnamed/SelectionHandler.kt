package unnamed

/** Told when the user picks an item, or null when the pick is cleared. */
interface SelectionHandler {
    fun handle(item: SelectionItem?)
}
