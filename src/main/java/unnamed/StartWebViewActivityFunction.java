package unnamed;

import android.webkit.JavascriptInterface;

/** DtStartWebViewActivity: asks the screen to open the configured page in the in-app browser. */
public final class StartWebViewActivityFunction {
    public final SystemBridge bridge;

    public StartWebViewActivityFunction(SystemBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void execute() {
        bridge.request(SystemRequest.WEB_VIEW);
    }
}
