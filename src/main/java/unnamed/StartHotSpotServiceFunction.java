/*
 * Starts hotspot sharing from the page: the no-argument call passes port 8578 on, and either way
 * the start is posted through Dispatcher instead of running on the WebView's JavaScript thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.Unit;

/** DtStartHotSpotService: starts the hotspot sharing, on the default port (8578) or the given one. */
public final class StartHotSpotServiceFunction {
    public final MainActivity activity;
    public final HotSpotController controller;

    public StartHotSpotServiceFunction(MainActivity activity, HotSpotController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @JavascriptInterface
    public final void execute() {
        execute(8578);
    }

    @JavascriptInterface
    public final void execute(final int port) {
        // The posted lambda captures port, so the start uses the page's value, such as 8080.
        Dispatcher.post(() -> {
            controller.start(activity, port);
            return Unit.INSTANCE;
        });
    }
}
