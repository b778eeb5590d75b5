package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetNetworkName: the name of the network the dashboard shows, null until it shows one. */
public final class GetNetworkNameFunction {
    public final ViewModelHolder host;

    public GetNetworkNameFunction(ViewModelHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final String execute() {
        MainDashboardState state = (MainDashboardState) host.viewModel.settingsStore.stateLabel.getValue();
        return state == null ? null : state.networkName;
    }
}
