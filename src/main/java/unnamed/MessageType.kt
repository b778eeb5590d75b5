package unnamed

/** How a message to the user is shown: as a success or as an error. */
enum class MessageType {
    Success,
    Error,
}
