package unnamed

import java.io.IOException

/**
 * Replacement for an obfuscated helper of okhttp's (no public name to point at): [h] fails with an
 * IOException carrying the message.
 */
object wt0 {
    @JvmStatic
    fun h(message: String): Nothing = throw IOException(message)

    /** A when over a sealed class met a case none of its branches names. */
    @JvmStatic
    fun a(): Nothing = throw NoWhenBranchMatchedException()
}
