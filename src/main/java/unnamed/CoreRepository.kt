package unnamed

/**
 * The app's core data. Bound in the app's Koin module (TaskDispatcher2); nothing in this part of
 * the program reads its members.
 */
class CoreRepository
