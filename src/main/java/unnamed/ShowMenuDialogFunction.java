package unnamed;

import android.webkit.JavascriptInterface;

/** DtShowMenuDialog: asks the screen for the menu dialog. */
public final class ShowMenuDialogFunction {
    public final ViewModelHolder host;

    public ShowMenuDialogFunction(ViewModelHolder host) {
        this.host = host;
    }

    /** Runs on the WebView's JavaScript thread, so the action is posted to the main thread. */
    @JavascriptInterface
    public final void execute() {
        Dispatcher.post(new SwitchTask(0, this.host, ViewModelHolder.class, "openMenuDialog", "openMenuDialog()V", 0, 27));
    }
}
