package unnamed

/** A message shown to the user on the main screen, as a success or as an error. */
class FeedbackMessage(@JvmField val message: String, @JvmField val kind: MessageKind)

/** How a [FeedbackMessage] is shown. */
enum class MessageKind { Success, Error }
