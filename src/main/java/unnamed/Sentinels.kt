package unnamed

/**
 * Marker values that no real value can equal.
 */
object Sentinels {
    /** Nothing sent yet. */
    @JvmField
    val NONE = Any()
}
