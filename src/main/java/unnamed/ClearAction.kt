package unnamed

/** Event posted on the EventBus when the user confirms clearing. */
object ClearAction
