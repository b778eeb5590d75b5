/*
 * Lets JavaScript in a WebView read, through execute, the password currently held in the bridge's
 * model.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** DtPassword: the password the user entered. */
public final class PasswordFunction {
    public final CredentialsBridge bridge;

    public PasswordFunction(CredentialsBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * JavaScript can call this only because of the annotation; it reads the model anew on each
     * call.
     */
    @JavascriptInterface
    public final String execute() {
        return bridge.model.password.getValue();
    }
}
