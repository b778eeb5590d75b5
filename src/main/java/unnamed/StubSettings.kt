package unnamed

/**
 * The settings of the backend's client stubs. Bound in the app's Koin module (TaskDispatcher2);
 * nothing in this part of the program reads its members.
 */
class StubSettings
