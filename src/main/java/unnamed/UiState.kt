package unnamed

/** A message for the user and whether it tells of a success or an error. */
data class UiState(val message: String, val type: UiStateType)
