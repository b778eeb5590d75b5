package unnamed;

import android.webkit.JavascriptInterface;

/** DtTranslateText: the app's text for a key, with its HTML kept; the key itself when the texts lack it. */
public final class TranslateTextFunction {
    public TranslateTextFunction() {
    }

    @JavascriptInterface
    public final String execute(String key) {
        LocalizedText entry = Strings.current().entries.get(key);
        return entry == null ? key : entry.text;
    }
}
