package unnamed

/** Event posted on the EventBus when the user confirms the reset. */
object ResetAction
