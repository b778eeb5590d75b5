package unnamed

/** Replacement for obfuscated Kotlin-stdlib text functions: [y] is `startsWith`. */
object cr2 {
    @JvmStatic
    fun y(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
