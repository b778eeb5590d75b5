package unnamed

/**
 * Keeps the settings that the backend sent. Bound in the app's Koin module (TaskDispatcher2);
 * nothing in this part of the program reads its members.
 */
class RemoteSettingsCache
