package unnamed

import android.content.Context

/** Shows the messages that it is given as toasts in [context] (BackgroundTask kind 16). */
class ToastForwarder(@JvmField val context: Context)
