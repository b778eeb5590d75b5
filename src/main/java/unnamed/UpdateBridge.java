/*
 * Lets WebView JavaScript request an app-update check. execute dispatches a task that refers to
 * checkAppUpdate on the held ViewModelHolder.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class UpdateBridge {
    public final ViewModelHolder host;

    public UpdateBridge(ViewModelHolder viewModelHolder) {
        this.host = viewModelHolder;
    }

    @JavascriptInterface
    public final void execute() {
        Schedulers schedulers = Schedulers.INSTANCE;
        Dispatcher.dispatch(new SwitchTask(0, this.host, ViewModelHolder.class, "checkAppUpdate", "checkAppUpdate()V", 0, 28));
    }
}
