package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetSelectedCategoryId: the selected category's id, or -1 when none is selected. */
public final class GetSelectedCategoryIdFunction {
    public final DiagnosticRepository bridge;

    public GetSelectedCategoryIdFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final int execute() {
        return bridge.selectedCategoryId();
    }
}
