package unnamed

import android.content.Context

/**
 * Tells the user of a service's errors: [show] puts the text in the app's log and shows it as a
 * toast; [logResource] only logs it.
 */
class UserNotifier(private val context: Context) {
    fun show(text: CharSequence) {
        logResource(text.toString())
        showToast(context, text)
    }

    fun logResource(text: String) {
        NullSink.add(LogLine(text))
    }
}
