package unnamed

import android.content.Context

/** The app's data use, which the VPN view model holds for the screen. */
class DataUsageTracker(context: Context) {
    @JvmField val context: Context = context.applicationContext
}
