package unnamed

/**
 * The routes that the tunnel sets up. Bound in the app's Koin module (TaskDispatcher2); nothing in
 * this part of the program reads its members.
 */
class RouteTable
