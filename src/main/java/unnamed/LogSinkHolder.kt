package unnamed

/**
 * Holds where log lines go. Bound in the app's Koin module (TaskDispatcher2); nothing in this part
 * of the program reads its members.
 */
class LogSinkHolder
