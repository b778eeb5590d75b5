/*
 * Reports the status bar height to the page's script through @JavascriptInterface.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** DtGetStatusBarHeight: the status bar's height, in dp. */
public final class GetStatusBarHeightFunction {
    public final MainActivity activity;

    public GetStatusBarHeightFunction(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final int execute() {
        // The value comes entirely from BridgeExecutor.perform, which gets this activity and the
        // fixed arguments shown.
        return BridgeExecutor.perform(this.activity, 1, BridgeAction.INPUT, 0);
    }
}
