package unnamed;

import android.webkit.JavascriptInterface;

/** DtStartNetworkActivity: asks the screen to open the network settings. */
public final class StartNetworkActivityFunction {
    public final SystemBridge bridge;

    public StartNetworkActivityFunction(SystemBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void execute() {
        bridge.request(SystemRequest.NETWORK_SETTINGS);
    }
}
