/*
 * Runs each pending step of the event against a ConfigInitializer that shares a lock, a done flag
 * and a result seeded from readRecord(true), then returns the result, its hash and the retrier's
 * count.
 */
package unnamed


suspend fun ContinuationTask(retrier: Retrier, event: DataStoreInit): ProgressState {
    val lock = TaskLock()
    val done = BooleanHolder()
    val result = ResultHolder()
    result.value = retrier.readRecord(true).value
    val initializer = ConfigInitializer(lock, done, result, retrier)
    val steps = event.pendingSteps
    if (steps != null) {
        for (step in steps) {
            step.execute(initializer)
        }
    }
    event.pendingSteps = null

    // The completion flag is only set while holding the lock.
    lock.lock()
    try {
        done.value = true
    } finally {
        lock.unlock(null)
    }

    val value = result.value
    // A null result hashes to 0.
    val hash = if (value != null) value.hashCode() else 0

    val count = retrier.counter().count()

    return ProgressState(value, hash, count)
}
