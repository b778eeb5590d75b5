package unnamed;

import android.webkit.JavascriptInterface;

import kotlin.Unit;

/** DtPassword: the password the user entered. */
public final class PasswordFunction {
    public final CredentialsBridge bridge;

    public PasswordFunction(CredentialsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        return bridge.model.password.getValue();
    }

    /** Sets the password, as the screen's input does. */
    @JavascriptInterface
    public final void execute(final String value) {
        Dispatcher.post(() -> {
            bridge.model.setPassword(value);
            return Unit.INSTANCE;
        });
    }
}
