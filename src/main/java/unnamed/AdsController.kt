package unnamed

/**
 * The ads controller. Bound in the app's Koin module (TaskDispatcher2) and cast to by the main
 * screen's ad task; nothing in this part of the program reads its members.
 */
class AdsController
