package unnamed

/**
 * Picks the protocol of a session. Bound in the app's Koin module (TaskDispatcher2); nothing in
 * this part of the program reads its members.
 */
class ProtocolSelector
