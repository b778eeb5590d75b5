package unnamed

/**
 * Records the app's analytics events. Bound in the app's Koin module (TaskDispatcher2); nothing in
 * this part of the program reads its members.
 */
class AnalyticsTracker
