/*
 * Answers the page whether the VPN is connected by reading the connected value of the held view
 * model's settings store.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** DtIsVpnRunning: whether the VPN is connected. */
public final class IsVpnRunningFunction {
    public final ViewModelHolder host;

    public IsVpnRunningFunction(ViewModelHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final boolean execute() {
        // A null or unset value counts as false, since Boolean.TRUE.equals matches only a true
        // Boolean.
        return Boolean.TRUE.equals(host.viewModel.settingsStore.connected.getValue());
    }
}
