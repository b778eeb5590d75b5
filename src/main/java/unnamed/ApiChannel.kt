package unnamed

/**
 * The channel to the backend's API. Bound in the app's Koin module (TaskDispatcher2); nothing in
 * this part of the program reads its members.
 */
class ApiChannel
