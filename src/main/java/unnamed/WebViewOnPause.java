/*
 * Kotlin function reference to WebView.onPause. The single instance takes a WebView as its one
 * argument, pauses it and returns Unit, so it can be passed where a Function1 is expected.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewOnPause extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final WebViewOnPause INSTANCE = new WebViewOnPause(1, WebView.class, "onPause", "onPause()V", 0);

    @Override
    public final Object invoke(Object obj) {
        ((WebView) obj).onPause();
        return kotlin.Unit.INSTANCE;
    }

    public WebViewOnPause(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
