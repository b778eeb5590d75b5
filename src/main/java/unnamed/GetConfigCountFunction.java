/*
 * Gives the page's script the size of the list that DiagnosticRepository.configs() returns,
 * through @JavascriptInterface.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetConfigCount: how many configs there are. */
public final class GetConfigCountFunction {
    public final DiagnosticRepository bridge;

    public GetConfigCountFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final int execute() {
        // An empty list yields 0.
        return bridge.configs().size();
    }
}
