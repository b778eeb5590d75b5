package unnamed

import android.content.Context

/** Tells the user something short, as a toast. */
class UserNotifier(private val context: Context) {
    fun show(text: CharSequence) {
        showToast(context, text)
    }
}
