/*
 * Exposes one method to WebView JavaScript that reads the currently selected tunnel settings from
 * the repository's config state and returns them as JSON, or null when none are selected.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class StateJsonBridge {
    public final DiagnosticRepository dataSource;

    public StateJsonBridge(DiagnosticRepository dataSource) {
        this.dataSource = dataSource;
    }

    @JavascriptInterface
    public final String execute() {
        TunnelSettings snapshot = (TunnelSettings) this.dataSource.configState.selectedSettings.getValue();
        if (snapshot != null) {
            return ProtocolUtils.toJson(snapshot);
        }
        return null;
    }
}
