package unnamed

/**
 * What the location prompt checks before sending the location: the app's preferences, through
 * [store] (when it was last sent, whether the user refused), and the time now from [clock], in
 * milliseconds.
 */
class LocationSendState(@JvmField val store: PreferenceSource, @JvmField val clock: () -> Long)

/** The app's preference store, as the location prompt reads and writes it. */
class PreferenceSource(@JvmField val preferences: PreferenceStore)
