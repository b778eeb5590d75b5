package unnamed

/**
 * The quick-settings tile's reading of the app's state messages, by IpcAction ordinal: 1
 * Starting, 2 Connected, 3 Running, 4 Stopping, 5 Disconnected, 6 NotRunning, 7 AuthFailed, 8
 * Authenticating, 9 NoNetwork; 0 for the messages that are no state.
 */
object TileEventMapping {
    @JvmField
    val byType: IntArray = IntArray(IpcAction.entries.size).also { table ->
        listOf(
            IpcAction.Starting, IpcAction.Connected, IpcAction.Running, IpcAction.Stopping, IpcAction.Disconnected,
            IpcAction.NotRunning, IpcAction.AuthFailed, IpcAction.Authenticating, IpcAction.NoNetwork,
        ).forEachIndexed { index, action -> table[action.ordinal] = index + 1 }
    }
}
