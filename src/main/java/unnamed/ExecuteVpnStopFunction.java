package unnamed;

import android.webkit.JavascriptInterface;

/** DtExecuteVpnStop: asks the VPN model to stop the VPN. */
public final class ExecuteVpnStopFunction {
    public final ViewModelHolder host;

    public ExecuteVpnStopFunction(ViewModelHolder host) {
        this.host = host;
    }

    /** Runs on the WebView's JavaScript thread, so the action is posted to the main thread. */
    @JavascriptInterface
    public final void execute() {
        Dispatcher.post(new SwitchTask(0, this.host, ViewModelHolder.class, "stopVpn", "stopVpn()V", 0, 24));
    }
}
