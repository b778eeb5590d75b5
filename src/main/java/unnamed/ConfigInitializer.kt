/*
 * Applies a suspend transform to the held value while holding the source, which acts as a lock. It
 * refuses to run once the gate reports that initialization is complete, and calls the retrier
 * before storing a changed value.
 */
package unnamed

class ConfigInitializer(
    val source: Source,
    val gate: Gate,
    val state: ResultHolder,
    val retrier: Retrier,
) {

    // Applies the transform under the lock and writes the result only when it changed.
    suspend fun initialize(block: suspend (Any?) -> Any?): Any? {
        source.await()
        try {
            if (gate.isInitialized) {
                error("InitializerApi.updateData should not be called after initialization is complete.")
            }

            val newData = block(state.value)
            // A result that equals the current value skips both the retry and the write. Because
            // retry comes first, a throw from it leaves the old value in place.
            if (newData != state.value) {
                retrier.retry(newData, false)
                state.value = newData
            }
            return state.value
        } finally {
            // Releasing in finally frees the source even when the gate check or the transform
            // throws.
            source.release(null)
        }
    }
}
