package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetDefaultConfig: the first config (the default one) as JSON, or null when there is none. */
public final class GetDefaultConfigFunction {
    public final DiagnosticRepository bridge;

    public GetDefaultConfigFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        return bridge.defaultConfigJson();
    }
}
