/*
 * Lets WebView JavaScript read the settings store's current status text synchronously.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class SessionInfoBridge {
    public final ViewModelHolder host;

    public SessionInfoBridge(ViewModelHolder viewModelHolder) {
        this.host = viewModelHolder;
    }

    @JavascriptInterface
    public final String execute() {
        Insets2 value = (Insets2) this.host.viewModel.settingsStore.statusInfo.getValue();
        // A missing status value or missing text both come back as an empty string, so JavaScript
        // never gets null.
        String c2 = (value == null) ? null : value.text;
        return (c2 == null) ? "" : c2;
    }
}
