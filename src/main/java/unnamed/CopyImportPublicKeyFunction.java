/*
 * Exposes a page-callable function that copies the import public key to the clipboard. It fetches
 * the key from the repository and, when the key is non-blank, posts the clipboard write and a
 * success toast through Dispatcher. The toast reuses the diagnostic-copied string key and its
 * fixed fallback text.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.Unit;

/**
 * DtCopyImportPublicKey: copies the key offline configs are encrypted to (Base64, URL-safe,
 * unpadded) to the clipboard and says so; with no key nothing is copied.
 */
public final class CopyImportPublicKeyFunction {
    public final MainActivity activity;
    public final DiagnosticRepository bridge;

    public CopyImportPublicKeyFunction(MainActivity activity, DiagnosticRepository bridge) {
        this.activity = activity;
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void execute() {
        // Read on the calling thread before anything is posted, so the lambda captures only the
        // final string.
        final String key = bridge.importPublicKey();
        // A null or whitespace-only key returns here, so nothing is posted and no toast appears.
        if (key == null || key.trim().isEmpty()) {
            return;
        }
        Dispatcher.post(() -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("QuataNix Import Key", key));
            LocalizedText entry = Strings.current().entries.get("LBL_DIAGNOSTIC_COPIED");
            if (entry == null) {
                entry = new LocalizedText("LBL_DIAGNOSTIC_COPIED", "Relatorio de diagnostico copiado com sucesso!", null);
            }
            ClipboardHelper2.toastSuccess(activity, entry.asCharSequence());
            return Unit.INSTANCE;
        });
    }
}
