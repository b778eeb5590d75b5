package unnamed

/** One boolean preference value to write. */
class BooleanPreference(@JvmField val value: Boolean)

/** The preference values that are written together. */
class PreferenceBatch(@JvmField val items: List<Any?>)

/** Writes a batch of preference values; the answer is the writer's own result. */
fun interface PreferenceWriter {
    fun write(batch: PreferenceBatch): Any?
}
