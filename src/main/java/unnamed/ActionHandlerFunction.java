package unnamed;

import android.webkit.JavascriptInterface;

/** DtActionHandler: hands a named action from the page to the app's actions; a blank name is dropped. */
public final class ActionHandlerFunction {
    public final ActionDispatcher dispatcher;

    public ActionHandlerFunction(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @JavascriptInterface
    public final void execute(String name) {
        String action = name == null ? "" : name.trim();
        if (!action.isEmpty()) {
            dispatcher.dispatch(action);
        }
    }
}
