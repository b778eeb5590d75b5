package unnamed

/**
 * The app's version information. Bound in the app's Koin module (TaskDispatcher2); nothing in this
 * part of the program reads its members.
 */
class VersionInfo
