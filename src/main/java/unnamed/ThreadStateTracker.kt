package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * The state of a connection and the two threads that work for it. A thread that takes a slot
 * interrupts the one it replaces; a thread that ends clears its slot only while it still holds it.
 */
class ThreadStateTracker {
    @JvmField
    val state = AtomicReference<ConnectionState?>(null)

    @JvmField
    val primaryThread = AtomicReference<Thread?>(null)

    @JvmField
    val secondaryThread = AtomicReference<Thread?>(null)
}
