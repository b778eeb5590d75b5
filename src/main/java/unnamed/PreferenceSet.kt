package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A set of preferences held in a map. It starts frozen or not; UserStateCoroutine freezes a
 * transform's result through [frozen] and edits run on an unfrozen copy of [contents].
 */
class PreferenceSet(private val map: MutableMap<Any?, Any?>, startFrozen: Boolean) {
    @JvmField val frozen = FrozenFlag(AtomicBoolean(startFrozen))

    fun contents(): Map<Any?, Any?> = map
}

/** Holds the frozen flag of a PreferenceSet. */
class FrozenFlag(@JvmField val flag: Any)
