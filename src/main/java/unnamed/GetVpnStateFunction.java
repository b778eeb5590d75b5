/*
 * Reports the connection state's enum name to the page's script through @JavascriptInterface.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetVpnState: the connection state's name (Connected, Disconnected, Connecting, ...). */
public final class GetVpnStateFunction {
    public final ViewModelHolder host;

    public GetVpnStateFunction(ViewModelHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final String execute() {
        Object state = host.viewModel.connectionStateLive.getValue();
        // A null or non-ConnectionState value from the live data falls back to Disconnected, so
        // the script always gets a name.
        return state instanceof ConnectionState ? ((ConnectionState) state).name() : ConnectionState.Disconnected.name();
    }
}
