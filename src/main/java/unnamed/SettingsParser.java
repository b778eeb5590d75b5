/*
 * Contract for turning a settings JSON object into ParsedSettings with a given store. It may throw
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    ParsedSettings parse(AppSupport store, JSONObject obj) throws JSONException;
}
