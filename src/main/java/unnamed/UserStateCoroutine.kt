package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps a suspending [transform] of a [PreferenceSet].
 *
 * With [kind] 0 the transform's result is frozen and returned; otherwise the
 * transform runs on a fresh mutable copy, which is returned.
 */
class UserStateCoroutine(
    val transform: suspend (PreferenceSet) -> Any?,
    val kind: Int
) : suspend (PreferenceSet) -> PreferenceSet {

    override suspend fun invoke(current: PreferenceSet): PreferenceSet {
        when (kind) {
            0 -> {
                val result = transform(current) as PreferenceSet
                (result.frozen.flag as AtomicBoolean).set(true)
                return result
            }
            else -> {
                // The copy is created unfrozen over a new map, so the transform's changes never
                // reach the caller's set.
                val copy = PreferenceSet(LinkedHashMap(current.contents()), false)
                // The transform's own return value is ignored; only the mutated copy is returned.
                transform(copy)
                return copy
            }
        }
    }
}
