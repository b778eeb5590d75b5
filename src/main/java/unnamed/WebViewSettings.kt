package unnamed

/**
 * The settings of the in-app web views. Bound in the app's Koin module (TaskDispatcher2); nothing
 * in this part of the program reads its members.
 */
class WebViewSettings
