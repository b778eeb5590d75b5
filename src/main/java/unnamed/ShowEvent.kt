package unnamed

import android.os.Bundle

/** A one-time event for the screen to show something (its [content]); [consumed] marks it as already shown. */
class ShowEvent(@JvmField val content: Any?) {
    @JvmField
    var consumed: Boolean = false

    /** What the event asks to show (a UiAction, for example). */
    val kind: Any?
        get() = content

    /** The value under [key] when the content carries extras (a Bundle or a map), else null. */
    fun getExtra(key: String): Any? = when (val extras = content) {
        is Bundle -> extras.get(key)
        is Map<*, *> -> extras[key]
        else -> null
    }
}

/** An error to show in a dialog: its title and message. */
class ErrorInfo(@JvmField val title: String, @JvmField val message: String)

/** A notification to show in a dialog: its title, message and image (blank for none). */
class NotificationInfo(@JvmField val title: String, @JvmField val message: String, @JvmField val imageUrl: String)
