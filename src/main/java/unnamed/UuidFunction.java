/*
 * Lets page script read the uuid held in the bridge's shared model; each call reads the current
 * value afresh.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** DtUuid: the V2Ray uuid the user entered. */
public final class UuidFunction {
    public final CredentialsBridge bridge;

    public UuidFunction(CredentialsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        return bridge.model.uuid.getValue();
    }
}
