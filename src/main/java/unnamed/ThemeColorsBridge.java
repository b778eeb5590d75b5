package unnamed;

import android.webkit.JavascriptInterface;

import java.util.Map;

import org.json.JSONObject;

public final class ThemeColorsBridge {
    public ThemeColorsBridge() {
    }

    /**
     * Called from page script through the WebView. The key names are the JSON property names the
     * page reads, so renaming one breaks the page's lookup. Each color is read from ThemePalette
     * at call time, so the result reflects the palette current at that moment.
     */
    @JavascriptInterface
    public final String execute() {
        ColorFormatter app = ColorFormatter.INSTANCE;
        Map values = MapUtils.mapOf(new KeyValue[]{
                new KeyValue("backgroundColor", ColorFormatter.format(ThemePalette.backgroundColor)),
                new KeyValue("cardColor", ColorFormatter.format(ThemePalette.cardColor)),
                new KeyValue("cardStatusColor", ColorFormatter.format(ThemePalette.cardStatusColor)),
                new KeyValue("cardConfigColor", ColorFormatter.format(ThemePalette.cardConfigColor)),
                new KeyValue("dialogBackgroundColor", ColorFormatter.format(ThemePalette.dialogBackgroundColor)),
                new KeyValue("dialogLoggerColor", ColorFormatter.format(ThemePalette.dialogLoggerColor)),
                new KeyValue("borderColor", ColorFormatter.format(ThemePalette.borderColor)),
                new KeyValue("inputColor", ColorFormatter.format(ThemePalette.inputColor)),
                new KeyValue("textColor", ColorFormatter.format(ThemePalette.textColor)),
                new KeyValue("buttonColor", ColorFormatter.format(ThemePalette.buttonColor)),
                new KeyValue("iconColor", ColorFormatter.format(ThemePalette.iconColor))
        });
        return new JSONObject(values).toString();
    }
}
