package com.core.ipc

import unnamed.ConnectionState
import unnamed.IpcAction

/** One received internal message: its [type] and its [content]. */
class Envelope(@JvmField val type: IpcAction, @JvmField val content: String) {
    /** The message's content under the name its handlers read. */
    val value: String get() = content

    /** The connection state that a state message tells of; null for the other messages. */
    val connectionState: ConnectionState?
        get() = when (type) {
            IpcAction.Starting -> ConnectionState.Connecting
            IpcAction.Connected, IpcAction.Running -> ConnectionState.Connected
            IpcAction.Stopping -> ConnectionState.Stopping
            IpcAction.Disconnected, IpcAction.NotRunning -> ConnectionState.Disconnected
            IpcAction.AuthFailed -> ConnectionState.AuthFailed
            IpcAction.Authenticating -> ConnectionState.Auth
            IpcAction.NoNetwork -> ConnectionState.NoNetwork
            else -> null
        }
}
