package unnamed

import java.io.Closeable
import java.net.ServerSocket
import java.net.Socket

/**
 * Replacement for an obfuscated okhttp utility (internal `Util` functions): [b] checks a timeout in
 * milliseconds and gives it as an Int, [c] closes without throwing.
 */
object lc3 {
    @JvmStatic
    fun b(millis: Long): Int {
        require(millis >= 0L) { "timeout < 0" }
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        return millis.toInt()
    }

    @JvmStatic
    fun c(resource: Any?) {
        try {
            when (resource) {
                is Socket -> resource.close()
                is ServerSocket -> resource.close()
                is Closeable -> resource.close()
            }
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
        }
    }
}
