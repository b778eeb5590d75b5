/*
 * Exposes to WebView JavaScript the ID of the currently selected tunnel settings from the
 * repository's config state, or -1 when nothing is selected.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class SelectionBridge {
    public final DiagnosticRepository host;

    public SelectionBridge(DiagnosticRepository diagnosticRepository) {
        this.host = diagnosticRepository;
    }

    @JavascriptInterface
    public final int execute() {
        TunnelSettings settings = (TunnelSettings) this.host.configState.selectedSettings.getValue();
        if (settings != null) {
            return settings.getId();
        }
        return -1;
    }
}
