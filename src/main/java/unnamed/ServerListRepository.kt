package unnamed

/**
 * Keeps the list of servers. Bound in the app's Koin module (TaskDispatcher2); nothing in this part
 * of the program reads its members.
 */
class ServerListRepository
