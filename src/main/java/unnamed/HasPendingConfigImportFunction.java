package unnamed;

import android.webkit.JavascriptInterface;

/** DtHasPendingConfigImport: whether an offline config waits for the user to confirm its import. */
public final class HasPendingConfigImportFunction {
    public final DiagnosticRepository bridge;

    public HasPendingConfigImportFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final boolean execute() {
        // The payload (text) while it waits; ImportFinished or ImportFailed once the import has ended.
        return bridge.configState.importState.getValue() instanceof String;
    }
}
