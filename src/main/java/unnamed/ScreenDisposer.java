/*
 * Releases a screen's web views when the screen is torn down: the web layout's view if it is a
 * WebView, and the native layout's support web view if present. Each one stops loading and is then
 * destroyed.
 */
package unnamed;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tears a screen down (kind 20): the web views it holds stop and are destroyed. */
public final class ScreenDisposer implements Function0 {
    public final int kind;
    public final ScreenHolder screen;

    public ScreenDisposer(int kind, ScreenHolder screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        // Either binding may be null, since a screen holds only one layout's binding; the
        // instanceof check skips a view that is not a WebView.
        if (screen.webBinding != null && screen.webBinding.textView instanceof WebView) {
            destroy((WebView) screen.webBinding.textView);
        }
        if (screen.mainBinding != null && screen.mainBinding.supportWebView != null) {
            destroy(screen.mainBinding.supportWebView);
        }
        return Unit.INSTANCE;
    }

    private static void destroy(WebView webView) {
        webView.stopLoading();
        webView.destroy();
    }
}
