/*
 * Gives JavaScript in a WebView read access to one stored config entry as a JSON string of the
 * form {"value": ...}. Any exception thrown while building it yields null.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.HashMap;

import org.json.JSONObject;

public final class StorageBridge {
    /**
     * Exposed to page scripts by the annotation, so it runs on a thread other than the UI thread.
     */
    @JavascriptInterface
    public final String execute(String key) {
        Object failureValue = null;
        Object result;
        try {
            HashMap map = new HashMap<>();
            // The key is looked up in the current snapshot of the config state at call time. An
            // unknown key or an entry with no value gives a null "value".
            ConfigEntry entry = ConfigStore.state.current().entries.get(key);
            Object value;
            if (entry != null) {
                value = entry.getValue();
            } else {
                value = null;
            }
            if (value == null) {
                value = null;
            }
            map.put("value", value == null ? null : value);
            result = new JSONObject(map).toString();
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        // A failure is turned into a null return instead of an exception crossing into JavaScript.
        return (String) (!(result instanceof ResultFailure) ? result : failureValue);
    }
}
