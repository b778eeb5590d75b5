package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetRemainingConnectionTime: what is left of the ads timer, 0 when none runs. */
public final class GetRemainingConnectionTimeFunction {
    public final ViewModelHolder host;

    public GetRemainingConnectionTimeFunction(ViewModelHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final int execute() {
        Insets2 timer = (Insets2) host.viewModel.settingsStore.statusInfo.getValue();
        return timer == null ? 0 : timer.height;
    }
}
