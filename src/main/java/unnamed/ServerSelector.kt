package unnamed

/**
 * Picks the server to connect to. Bound in the app's Koin module (TaskDispatcher2); nothing in this
 * part of the program reads its members.
 */
class ServerSelector
