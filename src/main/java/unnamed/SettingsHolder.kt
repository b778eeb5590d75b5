package unnamed

/** A switch read once from the system property [key], [defaultValue] when it is unset or not a boolean. */
class SettingsHolder(defaultValue: Boolean, @JvmField val key: String) {
    @JvmField
    val value: Boolean = System.getProperty(key)?.toBooleanStrictOrNull() ?: defaultValue
}
