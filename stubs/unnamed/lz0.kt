package unnamed

/** Replacement for an obfuscated one-argument function type of the Kotlin runtime: [i] applies it. */
fun interface lz0 {
    fun i(o: Any?): Any?
}
