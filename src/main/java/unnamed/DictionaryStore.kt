package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The texts' dictionaries kept in the app's DataStore preferences: the key of the current one,
 * how many keys are kept, and each stored dictionary by its key (the name of its language).
 */
class DictionaryStore {

    /** One stored dictionary: the language it holds. */
    class Dictionary(@JvmField val name: String)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CURRENT_KEY: PrefKey = stringPreferencesKey("dictionary_current") as PrefKey

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val COUNT_KEY: PrefKey = longPreferencesKey("dictionary_count") as PrefKey

        /** The dictionary stored under key, or null when there is none. */
        @JvmStatic
        fun loadDictionary(prefs: MutablePreferences, key: String): Dictionary? =
            prefs[nameKey(key)]?.let { Dictionary(it) }

        @JvmStatic
        fun clearDictionary(prefs: MutablePreferences, key: String) {
            prefs.remove(nameKey(key))
        }

        private fun nameKey(key: String) = stringPreferencesKey("dictionary_$key")
    }
}
