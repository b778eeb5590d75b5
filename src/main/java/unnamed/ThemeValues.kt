package unnamed

/**
 * A colour theme's values by key, as the appearance store's snapshot ([Attributes]) gives them to
 * its observers; a key that the snapshot does not set gives null.
 */
interface ThemeValues {
    fun get(key: ThemeKey): Any?

    fun lookup(key: ThemeKey): Any?
}
