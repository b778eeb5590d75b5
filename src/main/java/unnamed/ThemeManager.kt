package unnamed

/**
 * Keeps the app's theme. Bound in the app's Koin module (TaskDispatcher2); nothing in this part of
 * the program reads its members.
 */
class ThemeManager
