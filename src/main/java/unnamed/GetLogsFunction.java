package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetLogs: the log, one entry a line. */
public final class GetLogsFunction {
    public final ViewModelHolder host;

    public GetLogsFunction(ViewModelHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final String execute() {
        return host.viewModel.getLogText();
    }
}
