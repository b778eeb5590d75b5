/*
 * Exposes to WebView JavaScript one execute call that returns whatever BridgeExecutor.perform
 * yields for the held MainActivity with fixed arguments.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

public final class GetNavigationBarHeightFunction {
    public final MainActivity activity;

    public GetNavigationBarHeightFunction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @JavascriptInterface
    public final int execute() {
        BridgeAction action = BridgeAction.INPUT;
        return BridgeExecutor.perform(this.activity, 2, action, 0);
    }
}
