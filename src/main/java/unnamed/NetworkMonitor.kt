package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * The device's default network: whether one is up, kept by [callback] once
 * [NetworkMonitoring.start] registers it with [manager].
 */
class NetworkMonitor(context: Context) {
    @JvmField val context: Context = context.applicationContext
    @JvmField val manager: ConnectivityManager =
        this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @JvmField @Volatile var isAvailable = false

    @JvmField val callback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            isAvailable = true
        }

        override fun onLost(network: Network) {
            isAvailable = false
        }
    }
}
