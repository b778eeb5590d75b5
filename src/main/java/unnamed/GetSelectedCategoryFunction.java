package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetSelectedCategory: the selected config category as JSON, or null when none is selected. */
public final class GetSelectedCategoryFunction {
    public final DiagnosticRepository bridge;

    public GetSelectedCategoryFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        return bridge.selectedCategoryJson();
    }
}
