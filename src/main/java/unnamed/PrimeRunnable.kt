package unnamed

/**
 * A start-up job of the app. Bound in the app's Koin module (TaskDispatcher2); nothing in this part
 * of the program reads its members.
 */
class PrimeRunnable
