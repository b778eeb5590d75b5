package unnamed

/** Replacement for an obfuscated Kotlin-runtime constant: [a] is the Unit value that a finished call returns. */
object t03 {
    @JvmField
    val a: Unit = Unit
}
