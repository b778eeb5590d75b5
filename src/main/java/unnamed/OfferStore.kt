package unnamed

/**
 * Keeps the offers shown to the user. Bound in the app's Koin module (TaskDispatcher2); nothing in
 * this part of the program reads its members.
 */
class OfferStore
