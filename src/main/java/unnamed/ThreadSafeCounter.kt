package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ThreadSafeCounter : ProcessCoordinator {
    val mutex = SuspendLock() // Mutex de corrotinas
    val counter = ResultHolder().apply { value = AtomicInteger(0) }
    val updateFlow = BlockFlow(2, UpdateBlock(2, null))

    /**
     * The version is read from an AtomicInteger, so reads and increments need no lock.
     */
    override suspend fun getVersion(): Int = (counter.value as AtomicInteger).get()

    override suspend fun incrementAndGetVersion(): Int = (counter.value as AtomicInteger).incrementAndGet()

    /**
     * The mutex is released in finally, so an exception or cancellation inside block never leaves
     * it held.
     */
    override suspend fun <T> lock(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }

    // Runs the block whether or not the lock was free and releases it only if it was taken
    override suspend fun <T> tryLock(block: suspend (Boolean) -> T): T {
        // Never suspends; the block gets false when another holder owns the mutex.
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) {
                mutex.unlock(null)
            }
        }
    }

    override fun updates(): UpdateFlow = updateFlow
}
