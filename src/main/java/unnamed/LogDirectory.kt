package unnamed

/**
 * The folder that log files are kept in. Bound in the app's Koin module (TaskDispatcher2); nothing
 * in this part of the program reads its members.
 */
class LogDirectory
