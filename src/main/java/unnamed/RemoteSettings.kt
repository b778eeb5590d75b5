package unnamed

/**
 * The settings that the backend sends. Bound in the app's Koin module (TaskDispatcher2); nothing in
 * this part of the program reads its members.
 */
class RemoteSettings
