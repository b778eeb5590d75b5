package unnamed

import android.content.Context

/**
 * Copies a diagnostic report to the clipboard and tells the user (BackgroundTask kind 13 does the
 * copy with this helper's [context]).
 */
class ClipboardHelper(@JvmField val context: Context)
