package unnamed

/**
 * Sets up the in-app web views. Bound in the app's Koin module (TaskDispatcher2); nothing in this
 * part of the program reads its members.
 */
class WebViewHelper
