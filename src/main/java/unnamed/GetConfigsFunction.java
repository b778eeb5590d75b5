/*
 * Passes the page's script the unfiltered JSON of all configs that
 * DiagnosticRepository.configsJson builds, through @JavascriptInterface.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetConfigs: the configs, as a JSON array. */
public final class GetConfigsFunction {
    public final DiagnosticRepository bridge;

    public GetConfigsFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        return bridge.configsJson();
    }
}
