/*
 * Lets the page's script ask, through @JavascriptInterface, whether the HotSpotController given at
 * construction is running.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetStatusHotSpotService: whether the hotspot sharing runs. */
public final class GetStatusHotSpotServiceFunction {
    public final HotSpotController controller;

    public GetStatusHotSpotServiceFunction(HotSpotController controller) {
        this.controller = controller;
    }

    @JavascriptInterface
    public final boolean execute() {
        // The state is read fresh on each call; nothing is cached.
        return controller.isRunning();
    }
}
