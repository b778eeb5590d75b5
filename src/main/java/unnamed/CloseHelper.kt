package unnamed

/** Closes a resource whose close failure the caller handles. */
object CloseHelper {
    @JvmStatic
    fun close(resource: AutoCloseable) {
        resource.close()
    }
}
