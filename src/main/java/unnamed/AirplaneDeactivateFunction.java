package unnamed;

import android.webkit.JavascriptInterface;

/** DtAirplaneDeactivate: switches airplane mode off (or runs the fallback where the app can't). */
public final class AirplaneDeactivateFunction {
    public final ViewModelHolder host;

    public AirplaneDeactivateFunction(ViewModelHolder host) {
        this.host = host;
    }

    /** Runs on the WebView's JavaScript thread, so the action is posted to the main thread. */
    @JavascriptInterface
    public final void execute() {
        Dispatcher.post(new SwitchTask(0, this.host, ViewModelHolder.class, "deactivateAirplaneMode", "deactivateAirplaneMode()V", 0, 19));
    }
}
