package unnamed

/** A colour theme's values by key; a key that the theme does not set gives null. */
class ThemeValues(private val values: Map<ThemeKey, Any?>) {
    fun get(key: ThemeKey): Any? = values[key]

    fun lookup(key: ThemeKey): Any? = values[key]
}
