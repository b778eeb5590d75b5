/*
 * Exposes to JavaScript in a WebView a call that returns the local IP address from the view
 * model's current dashboard state, or null while no state is set.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class GetLocalIpFunction {
    
    public final ViewModelHolder host;
    
    public GetLocalIpFunction(ViewModelHolder holder) {
        this.host = holder;
    }
    
    @JavascriptInterface
    public final String execute() {
        MainDashboardState state = (MainDashboardState) host.viewModel.settingsStore.stateLabel.getValue();
        if (state != null) {
            return state.localIpAddress;
        }
        return null;
    }
}
