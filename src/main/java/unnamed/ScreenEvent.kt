package unnamed

/**
 * An event that the main screen's view model handles (DispatchLambda case 13): one of the event
 * classes below, or RefreshEvent. Nothing else is shared by them, so the type is any value.
 */
typealias ScreenEvent = Any

/** Go to [destination]. */
class NavigateEvent(@JvmField val destination: Any?)

/** An ad event, passed on to both ad channels. */
class AdEventMessage(@JvmField val event: Any?)

/** Turns the popups on or off. */
class PopupsToggleEvent(@JvmField val enabled: Boolean)

/** The connection state changed to [state]. */
class StateChangedEvent(@JvmField val state: Any?)

/** Text that the user entered in a dialog. */
class TextSubmittedEvent(@JvmField val text: String?)

/** Toggle airplane mode to reset the mobile connection. */
class ToggleAirplaneModeEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ToggleAirplaneModeEvent()
    }
}

/** The first of the two connection signals. */
class FirstSignalEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = FirstSignalEvent()
    }
}

/** The second of the two connection signals. */
class SecondSignalEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SecondSignalEvent()
    }
}

/** Show an interstitial ad. */
class ShowInterstitialEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ShowInterstitialEvent()
    }
}

/** The server refused the user's name or password. */
class AuthFailedEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = AuthFailedEvent()
    }
}

/** The server has reached its limit of connections. */
class LimiterEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = LimiterEvent()
    }
}

/** Select again the server that was selected before. */
class RestoreSelectionEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = RestoreSelectionEvent()
    }
}
