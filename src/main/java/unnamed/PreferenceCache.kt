package unnamed

/**
 * Keeps preferences in memory. Bound in the app's Koin module (TaskDispatcher2); nothing in this
 * part of the program reads its members.
 */
class PreferenceCache
