package unnamed

/**
 * The app's appearance and behaviour settings as they stand now (AppConfig.store's Attributes):
 * one value by its key, or the whole snapshot.
 */
object AppConfigStore {
    /** The current settings, read by the merged tasks. */
    @JvmField
    val state = Current()

    /** The value of one setting, or null while no settings have been delivered. */
    @JvmStatic
    fun getValue(key: AttrKey): Any? = AppConfig.store.value?.get(key)

    /** The settings themselves, under the name some callers read them by (`store.get(key)`). */
    val store: AppConfigStore get() = this

    /** [getValue] under the name some callers use. */
    fun get(key: AttrKey): Any? = getValue(key)

    /** All settings as they stand now, or null while none have been delivered. */
    fun snapshot(): Attributes? = AppConfig.store.value

    class Current {
        fun current(): Attributes? = AppConfig.store.value
    }
}
