package unnamed

/** One thread waiting on a future, linked to the next waiter. */
class WaiterNode {
    @Volatile
    @JvmField
    var thread: Thread? = null

    @Volatile
    @JvmField
    var next: WaiterNode? = null
}
