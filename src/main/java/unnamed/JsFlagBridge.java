package unnamed;

import android.webkit.JavascriptInterface;

/**
 * Exposes a boolean config flag to JavaScript.
 */
public final class JsFlagBridge {

    @JavascriptInterface
    public final boolean execute() {
        AppConfigStore storage = AppConfigStore.INSTANCE;
        // The cast unboxes without a null check, so a missing config value throws to the
        // JavaScript caller.
        return (Boolean) AppConfigStore.getValue(AttrKey.EXECUTE_FLAG);
    }
}
