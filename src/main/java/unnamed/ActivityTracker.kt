package unnamed

/**
 * Tracks the activity in front. Bound in the app's Koin module (TaskDispatcher2); nothing in this
 * part of the program reads its members.
 */
class ActivityTracker
