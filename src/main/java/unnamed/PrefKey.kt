package unnamed

import androidx.datastore.preferences.core.Preferences

/** A key of the app's DataStore preferences, of any value type. */
typealias PrefKey = Preferences.Key<Any?>
