package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Follows the device's default network from [start] until [registration] is cancelled: each
 * change goes to [onNetwork]; when the network is replaced by another one while [stateOf] says
 * Connected, [restart] runs so the core reconnects over the new network. [mask] is the caller's
 * default-argument mask, kept as given.
 */
class Watchdog(
    private val stateOf: () -> ConnectionState,
    private val onNetwork: (Network?) -> Unit,
    private val restart: () -> Unit,
    @JvmField val mask: Int,
) {
    /** Stops the watch; null before start and after cancelling. */
    fun interface Registration {
        fun cancel()
    }

    @Volatile
    @JvmField
    var registration: Registration? = null

    fun start(context: Context) {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        val callback = object : ConnectivityManager.NetworkCallback() {
            private var current: Network? = null

            override fun onAvailable(network: Network) {
                val previous = current
                current = network
                onNetwork(network)
                if (previous != null && previous != network && stateOf() == ConnectionState.Connected) {
                    restart()
                }
            }

            override fun onLost(network: Network) {
                // The lost network stays remembered, so the next one counts as a change.
                if (current == network) {
                    onNetwork(null)
                }
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        registration = Registration { runCatching { manager.unregisterNetworkCallback(callback) } }
    }
}
