package unnamed

/**
 * The state of the main menu. Bound in the app's Koin module (TaskDispatcher2); nothing in this
 * part of the program reads its members.
 */
class MenuState
