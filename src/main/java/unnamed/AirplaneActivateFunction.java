package unnamed;

import android.webkit.JavascriptInterface;

import kotlin.Unit;

/** DtAirplaneActivate: switches airplane mode on (or opens its settings where the app can't), on the main thread. */
public final class AirplaneActivateFunction {
    public final ViewModelHolder host;

    public AirplaneActivateFunction(ViewModelHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void execute() {
        Dispatcher.post(() -> {
            host.viewModel.activateVpn();
            return Unit.INSTANCE;
        });
    }
}
