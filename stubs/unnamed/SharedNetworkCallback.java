package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for WorkManager's package-private SharedNetworkCallback, as its constraint
 * controller uses it: one network callback shared by all network constraint listeners (the keys
 * of listeners), registered while any is left, and the last network and capabilities it saw.
 */
public final class SharedNetworkCallback {
    public static final Object lock = new Object();

    public static final Map listeners = new LinkedHashMap<>();

    public static Network lastNetwork;

    public static NetworkCapabilities lastCapabilities;

    public static boolean registered;

    public static final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            synchronized (lock) {
                lastNetwork = network;
                lastCapabilities = capabilities;
            }
        }

        @Override
        public void onLost(Network network) {
            synchronized (lock) {
                if (network.equals(lastNetwork)) {
                    lastNetwork = null;
                    lastCapabilities = null;
                }
            }
        }
    };

    private SharedNetworkCallback() {
    }
}
