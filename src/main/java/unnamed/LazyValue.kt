package unnamed

/** A value made by its initializer on first use, once, under a lock (what `by lazy {}` makes). */
class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer) {
    /** The value, made on the first call (Java callers read it under this name). */
    fun get(): T = value
}
