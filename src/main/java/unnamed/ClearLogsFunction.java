/*
 * Hands a page's JavaScript call to the host's view model, whose logger is cleared on every call.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** DtClearLogs: empties the log. */
public final class ClearLogsFunction {
    public final ViewModelHolder host;

    public ClearLogsFunction(ViewModelHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void execute() {
        host.viewModel.logger.clear();
    }
}
