package unnamed

/**
 * One page of the first-run introduction. Bound in the app's Koin module (TaskDispatcher2); nothing
 * in this part of the program reads its members.
 */
class OnboardingPage
