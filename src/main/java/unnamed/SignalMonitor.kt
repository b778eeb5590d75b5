package unnamed

import android.app.Application

/**
 * The screen's signal line (the status lazy of the VPN view model): follows the network through
 * [networkMonitor] and hands each effect to [onEffect]. [task] is its running check, cancelled when
 * the view model is cleared.
 */
class SignalMonitor(
    @JvmField val application: Application,
    @JvmField val networkMonitor: NetworkMonitor,
    @JvmField val onEffect: (Any?) -> Any?,
) {
    @JvmField var task: CancellableTask? = null
}
