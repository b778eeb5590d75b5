/*
 * Hands WebView JavaScript the app's theme palette as a single JSON object string with one named
 * key per colour, so page styling can follow the native theme.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.Map;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ThemeColorsBridge {
    public ThemeColorsBridge() {
    }

    /**
     * Callable from WebView JavaScript, and builds a fresh string from the current palette values
     * on each call.
     */
    @JavascriptInterface
    public final String execute() {
        ColorFormatter app = ColorFormatter.INSTANCE;
        // Eleven fixed keys, each holding the ColorFormatter.format output for the matching
        // ThemePalette colour.
        Map values = MapsKt.mapOf(new Pair[]{
                new Pair("backgroundColor", ColorFormatter.format(ThemePalette.backgroundColor)),
                new Pair("cardColor", ColorFormatter.format(ThemePalette.cardColor)),
                new Pair("cardStatusColor", ColorFormatter.format(ThemePalette.cardStatusColor)),
                new Pair("cardConfigColor", ColorFormatter.format(ThemePalette.cardConfigColor)),
                new Pair("dialogBackgroundColor", ColorFormatter.format(ThemePalette.dialogBackgroundColor)),
                new Pair("dialogLoggerColor", ColorFormatter.format(ThemePalette.dialogLoggerColor)),
                new Pair("borderColor", ColorFormatter.format(ThemePalette.borderColor)),
                new Pair("inputColor", ColorFormatter.format(ThemePalette.inputColor)),
                new Pair("textColor", ColorFormatter.format(ThemePalette.textColor)),
                new Pair("buttonColor", ColorFormatter.format(ThemePalette.buttonColor)),
                new Pair("iconColor", ColorFormatter.format(ThemePalette.iconColor))
        });
        // JSONObject serializes the map as one flat object of string values, the form the page
        // receives.
        return new JSONObject(values).toString();
    }
}
