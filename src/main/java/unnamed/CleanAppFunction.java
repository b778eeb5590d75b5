package unnamed;

import android.webkit.JavascriptInterface;

/** DtCleanApp: asks the screen to clean the app (stop the VPN, reset its data, start again). */
public final class CleanAppFunction {
    public final SystemBridge bridge;

    public CleanAppFunction(SystemBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void execute() {
        bridge.request(SystemRequest.CLEAN_APP);
    }
}
