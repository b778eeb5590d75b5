package unnamed

/**
 * Replacement for obfuscated Kotlin-stdlib text functions: [E] is `indexOf`, [N] `padStart` with
 * '0', [P] `removePrefix` and [Y] `trim`.
 */
object uq2 {
    @JvmStatic
    fun E(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOf(other, startIndex, ignoreCase)

    @JvmStatic
    fun N(length: Int, text: String): String = text.padStart(length, '0')

    @JvmStatic
    fun P(prefix: String, text: String): String = text.removePrefix(prefix)

    @JvmStatic
    fun Y(text: String): CharSequence = text.trim()
}
