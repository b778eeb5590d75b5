/*
 * Exposes execute to WebView JavaScript and posts a call to the diagnostic repository's openDialog
 * through Dispatcher, rather than running it on the JavaScript bridge thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class DialogHostBridge {
    public final DiagnosticRepository host;

    public DialogHostBridge(DiagnosticRepository diagnosticRepository) {
        this.host = diagnosticRepository;
    }

    @JavascriptInterface
    public final void execute() {
        Dispatcher.post(new SwitchTask(0, this.host, DiagnosticRepository.class, "openDialog", "openDialog()V", 0, 22));
    }
}
