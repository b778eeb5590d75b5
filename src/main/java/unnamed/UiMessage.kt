package unnamed

/** A message for the user (a toast or a banner), and its kind. */
data class UiMessage(
    @JvmField val text: String,
    @JvmField val type: MessageType,
)
