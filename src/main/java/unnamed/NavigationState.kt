package unnamed

/**
 * Where the user is in the app's screens. Bound in the app's Koin module (TaskDispatcher2); nothing
 * in this part of the program reads its members.
 */
class NavigationState
