package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

/** Watches the device's default network. */
public final class NetworkMonitoring {
    private NetworkMonitoring() {
    }

    /** Registers the callback for the default network's changes; a device that refuses it is not watched. */
    public static void start(Context context, ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        try {
            manager.registerDefaultNetworkCallback(callback);
        } catch (RuntimeException e) {
            // Too many callbacks registered, or no permission: the network goes unwatched.
        }
    }
}
