package unnamed;

import android.os.Process;
import android.webkit.JavascriptInterface;

/** DtCloseApp: ends the app's process, as the crash guardian's last step does. */
public final class CloseAppFunction {
    public CloseAppFunction() {
    }

    @JavascriptInterface
    public final void execute() {
        Process.killProcess(Process.myPid());
    }
}
