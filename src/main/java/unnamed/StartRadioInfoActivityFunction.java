package unnamed;

import android.webkit.JavascriptInterface;

/** DtStartRadioInfoActivity: asks the screen to open the phone's radio info. */
public final class StartRadioInfoActivityFunction {
    public final SystemBridge bridge;

    public StartRadioInfoActivityFunction(SystemBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void execute() {
        bridge.request(SystemRequest.RADIO_INFO);
    }
}
