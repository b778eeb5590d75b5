package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetPingResult: the ping the dashboard shows, null until it shows one. */
public final class GetPingResultFunction {
    public final ViewModelHolder host;

    public GetPingResultFunction(ViewModelHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final String execute() {
        MainDashboardState state = (MainDashboardState) host.viewModel.settingsStore.stateLabel.getValue();
        return state == null ? null : state.pingResult;
    }
}
