package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.Unit;

/** DtImportConfig: an offline config from the page; blank text is dropped, other text opens the import's confirm dialog. */
public final class ImportConfigFunction {
    public final MainActivity activity;
    public final DiagnosticRepository bridge;

    public ImportConfigFunction(MainActivity activity, DiagnosticRepository bridge) {
        this.activity = activity;
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void execute(final String text) {
        final String payload = text == null ? "" : text.trim();
        if (payload.isEmpty()) {
            return;
        }
        Dispatcher.post(() -> {
            activity.importOfflineConfig(payload);
            return Unit.INSTANCE;
        });
    }
}
