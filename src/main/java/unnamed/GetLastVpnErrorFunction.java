package unnamed;

import android.webkit.JavascriptInterface;

final public class GetLastVpnErrorFunction {
    public final ViewModelHolder host;

    public GetLastVpnErrorFunction(ViewModelHolder viewModelHolder) {
        this.host = viewModelHolder;
    }

    // Returns the text of the current show event, or null when there is none.
    @JavascriptInterface
    public final String execute() {
        // Called from JavaScript on a WebView background thread, so the state is read off the main
        // thread.
        ShowEvent show = ((ShowEvent) this.host.viewModel.notificationSource.state.getValue());
        if (show != null) {
            EventData data = (EventData) show.content;
            if (data != null) {
                return data.text;
            }
        }

        return null;
    }
}
