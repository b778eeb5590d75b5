package unnamed;

import android.webkit.JavascriptInterface;

import kotlin.Unit;

/** DtUsername: the username the user entered. */
public final class UsernameFunction {
    public final CredentialsBridge bridge;

    public UsernameFunction(CredentialsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        return bridge.model.username.getValue();
    }

    /** Sets the username, as the screen's input does. */
    @JavascriptInterface
    public final void execute(final String value) {
        Dispatcher.post(() -> {
            bridge.model.setUsername(value);
            return Unit.INSTANCE;
        });
    }
}
