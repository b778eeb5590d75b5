package unnamed

/**
 * The state of a future that threads wait on: its result once set, the threads waiting for it,
 * and the listeners to run when it completes. ClientUtils' atomic operations update these fields.
 */
open class FutureState {
    @Volatile
    @JvmField
    var value: Any? = null

    @Volatile
    @JvmField
    var waiters: WaiterNode? = null

    @Volatile
    @JvmField
    var listeners: Any? = null
}

/** A future, seen by the operations on its listeners and waiters. */
typealias FutureHost = FutureState
