package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetLocalConfigVersion: the version of the configs this device holds. */
public final class GetLocalConfigVersionFunction {
    public final DiagnosticRepository bridge;

    public GetLocalConfigVersionFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final long execute() {
        return bridge.localConfigVersion();
    }
}
