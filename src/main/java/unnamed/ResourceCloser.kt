package unnamed

/** Releases a shared resource once nobody uses it. */
interface ResourceCloser {
    fun shutdownExecutor(executor: Any?)
}
