package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetConfigsByCategory: the configs of one category, as a JSON array. */
public final class GetConfigsByCategoryFunction {
    public final DiagnosticRepository bridge;

    public GetConfigsByCategoryFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute(int categoryId) {
        return bridge.configsJson(categoryId);
    }
}
