/*
 * Packs the username, password and uuid held by the bridge's model into one JSON string, read
 * fresh on each call.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/** DtGetUser: the credentials the user entered, as JSON (username, password, uuid). */
public final class GetUserFunction {
    public final CredentialsBridge bridge;

    public GetUserFunction(CredentialsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        try {
            // Android's JSONObject.put drops a key whose value is null, so an unset field is left
            // out of the JSON rather than sent as null.
            return new JSONObject()
                    .put("username", bridge.model.username.getValue())
                    .put("password", bridge.model.password.getValue())
                    .put("uuid", bridge.model.uuid.getValue())
                    .toString();
        } catch (Exception e) {
            return null;
        }
    }
}
