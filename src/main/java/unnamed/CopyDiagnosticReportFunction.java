/*
 * Exposes a page-callable function that copies the diagnostic report to the clipboard and shows a
 * success toast. It builds the report text first, then posts the clipboard write and toast through
 * Dispatcher. The toast text comes from the current strings, with a fixed fallback when the key is
 * missing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.Unit;

/** DtCopyDiagnosticReport: copies the diagnostic report to the clipboard and says so. */
public final class CopyDiagnosticReportFunction {
    public final MainActivity activity;
    public final CrashReportBuilder reporter;

    public CopyDiagnosticReportFunction(MainActivity activity, CrashReportBuilder reporter) {
        this.activity = activity;
        this.reporter = reporter;
    }

    @JavascriptInterface
    public final void execute() {
        // Built on the calling thread, which for a JavascriptInterface call is the WebView's own
        // thread; the posted lambda captures only the finished text.
        final String report = reporter.buildSnapshot().toReportText();
        Dispatcher.post(() -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("QuataNix Diagnostic", report));
            // A missing key falls back to the built-in text, so the toast always has a message.
            LocalizedText entry = Strings.current().entries.get("LBL_DIAGNOSTIC_COPIED");
            if (entry == null) {
                entry = new LocalizedText("LBL_DIAGNOSTIC_COPIED", "Relatorio de diagnostico copiado com sucesso!", null);
            }
            ClipboardHelper2.toastSuccess(activity, entry.asCharSequence());
            return Unit.INSTANCE;
        });
    }
}
