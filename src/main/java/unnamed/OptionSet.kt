package unnamed

/**
 * A set of options, each of which may be unset (null): a later set is merged over earlier ones
 * field by field (SwitchingFunction case 23). [NoneValue] is the set with nothing set.
 */
interface OptionSet {
    val mode: Any?
        get() = null

    val name: Any?
        get() = null

    val value: Any?
        get() = null

    val description: Any?
        get() = null

    val extra: Any?
        get() = null
}

/** Makes an option set from its fields. */
fun OptionSet(mode: Any?, name: Any?, value: Any?, description: Any?, extra: Any?): OptionSet =
    OptionValues(mode, name, value, description, extra)

private data class OptionValues(
    override val mode: Any?,
    override val name: Any?,
    override val value: Any?,
    override val description: Any?,
    override val extra: Any?
) : OptionSet

/** Where a screen's options come from. */
interface OptionSource

/** Binds [options] to their [source]; [kind] says how. */
class OptionBinding(@JvmField val kind: Int, @JvmField val source: OptionSource, @JvmField val options: OptionSet)
