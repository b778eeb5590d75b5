package unnamed

/** What the main screen asks the connection for. */
enum class ActionKind {
    StartVpn,
    StopVpn,
}
