package unnamed

/**
 * Replacement for an obfuscated Kotlin-runtime helper (no public name to point at): [r] fails with
 * the message it is given, as an `error(...)` call does.
 */
object c {
    @JvmStatic
    fun r(message: String): Nothing = throw IllegalStateException(message)
}
