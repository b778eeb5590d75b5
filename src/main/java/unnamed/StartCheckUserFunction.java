package unnamed;

import android.webkit.JavascriptInterface;

/** DtStartCheckUser: asks for a new check of the user's account. */
public final class StartCheckUserFunction {
    public final ViewModelHolder host;

    public StartCheckUserFunction(ViewModelHolder host) {
        this.host = host;
    }

    /** Runs on the WebView's JavaScript thread, so the action is posted to the main thread. */
    @JavascriptInterface
    public final void execute() {
        Dispatcher.post(new SwitchTask(0, this.host, ViewModelHolder.class, "checkUser", "checkUser()V", 0, 29));
    }
}
