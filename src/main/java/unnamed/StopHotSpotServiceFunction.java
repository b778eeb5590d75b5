/*
 * Gives the web page a JavaScript-callable command that stops hotspot sharing by posting the
 * controller's stop call to the dispatcher.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import kotlin.Unit;

/** DtStopHotSpotService: stops the hotspot sharing. */
public final class StopHotSpotServiceFunction {
    public final HotSpotController controller;

    public StopHotSpotServiceFunction(HotSpotController controller) {
        this.controller = controller;
    }

    @JavascriptInterface
    public final void execute() {
        // The lambda returns Unit.INSTANCE because Dispatcher.post takes a Kotlin function
        // returning Unit.
        Dispatcher.post(() -> {
            controller.stop();
            return Unit.INSTANCE;
        });
    }
}
