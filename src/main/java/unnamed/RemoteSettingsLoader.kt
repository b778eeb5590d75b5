package unnamed

/**
 * Loads the settings from the backend. Bound in the app's Koin module (TaskDispatcher2); nothing in
 * this part of the program reads its members.
 */
class RemoteSettingsLoader
