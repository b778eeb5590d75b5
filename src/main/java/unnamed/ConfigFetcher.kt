package unnamed

/**
 * Fetches the app's configuration. Bound in the app's Koin module (TaskDispatcher2); nothing in
 * this part of the program reads its members.
 */
class ConfigFetcher
