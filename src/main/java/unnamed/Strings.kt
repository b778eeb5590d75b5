package unnamed

/** The texts registry: the app's texts by key; a key it lacks takes the caller's built-in fallback. */
object Strings {

    class Table(@JvmField val entries: Map<String, LocalizedText>) {
        /** The entries, under the name some callers use. */
        val labels: Map<String, LocalizedText> get() = entries
    }

    private val table = Table(emptyMap())

    @JvmStatic
    fun current(): Table = table

    /** The current table, under the name some callers use. */
    @JvmStatic
    fun table(): Table = table

    /** The current table's entry for the key of [fallback], else [fallback] itself. */
    @JvmStatic
    fun entryFor(fallback: LocalizedText): LocalizedText = current().entries[fallback.key] ?: fallback

    /** The current table's entry for the key of [fallback], else [fallback]; under the name some callers use. */
    @JvmStatic
    fun resolve(fallback: LocalizedText): LocalizedText = entryFor(fallback)

    /** The current table's entry for the key of [fallback] (else [fallback]), each placeholder of [values] (such as "{app_name}") replaced by its value. */
    @JvmStatic
    fun format(fallback: LocalizedText, values: Map<String, Any?>): LocalizedText {
        val entry = entryFor(fallback)
        return LocalizedText(entry.key, entry.with(values), entry.args)
    }

    inline fun <reified T> get(key: String, fallback: String): T = fmt(key, fallback)

    /** The current table's entry for [key]; else a connection state's built-in label, else the key itself. */
    @JvmStatic
    fun get(key: String): LocalizedText = current().entries[key]
        ?: LocalizedText(key, ConnectionState.entries.firstOrNull { it.labelKey() == key }?.fallback ?: key, null)

    inline fun <reified T> fmt(key: String, fallback: String, vararg args: Any?): T {
        var entry = current().entries[key] ?: LocalizedText(key, fallback, null)
        if (args.isNotEmpty()) entry = entry.format(*args)
        return when (T::class) {
            String::class -> entry.text as T
            CharSequence::class -> entry.asCharSequence() as T
            else -> error("Type ${T::class} not supported")
        }
    }
}
