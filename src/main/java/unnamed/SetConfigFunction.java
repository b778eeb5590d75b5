/*
 * Takes an integer from WebView JavaScript and posts it, with this object and a zero, to
 * Dispatcher as a BridgeCommand.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class SetConfigFunction {
    public final DiagnosticRepository owner;

    public SetConfigFunction(DiagnosticRepository diagnosticRepository) {
        this.owner = diagnosticRepository;
    }

    /**
     * JavaScript calls arrive off the main thread, so the work is queued rather than done here.
     */
    @JavascriptInterface
    public final void execute(int i) {
        Schedulers schedulers = Schedulers.INSTANCE;
        Dispatcher.post(new BridgeCommand(this, i, 0));
    }
}
