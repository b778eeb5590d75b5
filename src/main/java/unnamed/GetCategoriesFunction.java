package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetCategories: the config categories, as a JSON array. */
public final class GetCategoriesFunction {
    public final DiagnosticRepository bridge;

    public GetCategoriesFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        return bridge.categoriesJson();
    }
}
