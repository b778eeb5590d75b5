package unnamed;

import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vpn.mz.app.br.R;

/**
 * WebViewActivity's callbacks, picked by kind: 0 the back action (back in the page's history, else
 * close), 1 the web client's finished page title (shown in the toolbar), 2 the chrome client's
 * full-screen view shown (true) or hidden (false), which hides or shows the toolbar.
 */
public final class ViewListener implements Function1<Object, Unit> {
    public final AppCompatActivity activity;
    public final int kind;

    public ViewListener(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object input) {
        ActionBar bar = activity.getSupportActionBar();
        if (kind == 0) {
            WebView webView = (WebView) activity.findViewById(R.id.webview);
            if (webView.canGoBack()) webView.goBack();
            else activity.finish();
        } else if (kind == 1) {
            if (input != null && input.toString().length() > 0) activity.setTitle((CharSequence) input);
        } else if (bar != null) {
            if ((Boolean) input) bar.hide();
            else bar.show();
        }
        return Unit.INSTANCE;
    }
}
