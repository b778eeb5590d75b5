/*
 * Lets page script read the username held in the bridge's shared model; each call reads the
 * current value afresh.
 */
package unnamed;

import android.webkit.JavascriptInterface;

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
}
