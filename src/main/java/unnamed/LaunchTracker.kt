package unnamed

/**
 * Tracks the app's launches. Bound in the app's Koin module (TaskDispatcher2); nothing in this part
 * of the program reads its members.
 */
class LaunchTracker
