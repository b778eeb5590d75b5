package unnamed;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/** DtGetPendingConfigImportDetails: the offline config waiting for confirmation, as JSON ({"length": its size in characters}), or null when none waits. */
public final class GetPendingConfigImportDetailsFunction {
    public final DiagnosticRepository bridge;

    public GetPendingConfigImportDetailsFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        Object pending = bridge.configState.importState.getValue();
        if (!(pending instanceof String)) {
            return null;
        }
        try {
            return new JSONObject().put("length", String.valueOf(pending).length()).toString();
        } catch (Exception e) {
            return null;
        }
    }
}
