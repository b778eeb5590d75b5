package unnamed;

import android.webkit.JavascriptInterface;

/** DtStartApnActivity: asks the screen to open the APN settings. */
public final class StartApnActivityFunction {
    public final SystemBridge bridge;

    public StartApnActivityFunction(SystemBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void execute() {
        bridge.request(SystemRequest.APN_SETTINGS);
    }
}
