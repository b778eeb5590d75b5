package unnamed

/**
 * kotlin.lazy with the thread-safety mode given as its ordinal plus one: 1 SYNCHRONIZED (the
 * callers' inject()), 3 NONE (their view models).
 */
object Lazies {
    @JvmStatic
    fun lazy(mode: Int, initializer: () -> Any?): Lazy<Any?> =
        kotlin.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer)
}

/** A plain synchronized `by lazy {}`. */
class SynchronizedLazy(initializer: () -> Any?) : Lazy<Any?> by kotlin.lazy(initializer)
