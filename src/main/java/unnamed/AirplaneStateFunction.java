package unnamed;

import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtAirplaneState: whether airplane mode is on. */
public final class AirplaneStateFunction {
    public final ViewModelHolder host;

    public AirplaneStateFunction(ViewModelHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final boolean execute() {
        return Settings.Global.getInt(host.viewModel.getApplication().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
