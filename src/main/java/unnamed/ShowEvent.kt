package unnamed

/** A one-time event for the screen to show something (its [content]); [consumed] marks it as already shown. */
class ShowEvent(@JvmField val content: Any?) {
    @JvmField
    var consumed: Boolean = false
}
