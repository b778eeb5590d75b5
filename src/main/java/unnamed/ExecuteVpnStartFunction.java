package unnamed;

import android.webkit.JavascriptInterface;

/** DtExecuteVpnStart: asks the VPN model to start the VPN. */
public final class ExecuteVpnStartFunction {
    public final ViewModelHolder host;

    public ExecuteVpnStartFunction(ViewModelHolder host) {
        this.host = host;
    }

    /** Runs on the WebView's JavaScript thread, so the action is posted to the main thread. */
    @JavascriptInterface
    public final void execute() {
        Dispatcher.post(new SwitchTask(0, this.host, ViewModelHolder.class, "startVpn", "startVpn()V", 0, 23));
    }
}
