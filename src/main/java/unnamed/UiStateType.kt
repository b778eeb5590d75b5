package unnamed

/** What a [UiState] message tells of. */
enum class UiStateType {
    Success,
    Error,
}
