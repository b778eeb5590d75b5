package unnamed

/**
 * Holds the main screen's state. Bound in the app's Koin module (TaskDispatcher2); nothing in this
 * part of the program reads its members.
 */
class MainStateHolder
