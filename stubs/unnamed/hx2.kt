package unnamed

/**
 * Replacement for an obfuscated Kotlin-runtime helper behind `require(...)` (no public name to point
 * at): each call fails with IllegalArgumentException, its message built as the library builds it.
 */
object hx2 {
    @JvmStatic
    fun e(message: String): Nothing = throw IllegalArgumentException(message)

    /** The message is [prefix] followed by [value]. */
    @JvmStatic
    fun i(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)
}
