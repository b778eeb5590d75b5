/*
 * Exposes one method to WebView JavaScript that returns the builder's current snapshot rendered as
 * report text.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class JsBridge {
    public final CrashReportBuilder source;

    public JsBridge(CrashReportBuilder source) {
        this.source = source;
    }

    @JavascriptInterface
    public final String execute() {
        return source.buildSnapshot().toReportText();
    }
}
