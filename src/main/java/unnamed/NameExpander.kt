package unnamed

/**
 * Expands names: each of [prefixes] paired with each of [suffixes], run through [transforms]
 * (NameTransform, in list order) with the suffix, [mode] and [config] as their shared input
 * (TransformPipelineCoroutine yields the results).
 */
class NameExpander(
    @JvmField val prefixes: ListHolder,
    @JvmField val suffixes: ListHolder,
    @JvmField val transforms: List<*>,
    @JvmField val mode: Any?,
    @JvmField val config: Any?
)

/** What every transform of one prefix and suffix pair is given besides the value. */
class TransformInput(@JvmField val suffix: String, @JvmField val mode: Any?, @JvmField val config: Any?)

/** One step of a NameExpander: the value so far and the shared input in, the new value out. */
interface NameTransform {
    fun apply(value: String?, input: TransformInput): String?
}
