/*
 * Exposes execute to WebView JavaScript and posts a call to the view model holder's
 * openLoggerDialog through Dispatcher.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class LoggerDialogBridge {
    public final ViewModelHolder host;

    public LoggerDialogBridge(ViewModelHolder viewModelHolder) {
        this.host = viewModelHolder;
    }

    @JavascriptInterface
    public final void execute() {
        Dispatcher.post(new SwitchTask(0, this.host, ViewModelHolder.class, "openLoggerDialog", "openLoggerDialog()V", 0, 26));
    }
}
