package unnamed;

import android.webkit.JavascriptInterface;

import kotlin.Unit;

/** DtImportConfig: an offline config from the page; blank text is dropped, other text waits for the user to confirm its import. */
public final class ImportConfigFunction {
    public final DiagnosticRepository bridge;

    public ImportConfigFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void execute(final String text) {
        final String payload = text == null ? "" : text.trim();
        if (payload.isEmpty()) {
            return;
        }
        Dispatcher.post(() -> {
            bridge.configState.setPendingImport(payload);
            return Unit.INSTANCE;
        });
    }
}
