package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetSelectedConfig: the selected config as JSON, or null when none is selected. */
public final class GetSelectedConfigFunction {
    public final DiagnosticRepository bridge;

    public GetSelectedConfigFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        return bridge.selectedConfigJson();
    }
}
