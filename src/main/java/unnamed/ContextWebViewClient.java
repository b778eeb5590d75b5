package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function1;

/**
 * Loads web pages in the WebView and hands links of other schemes (tel:, mailto:, market:, ...)
 * to the app that handles them, through a context held softly. The optional listener gets the
 * title of each finished page.
 */
public class ContextWebViewClient extends WebViewClient {
    public final SoftReference<Context> context;
    public final Function1 listener;

    public ContextWebViewClient(SoftReference<Context> context, Function1 listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")) return false;
        Context owner = context.get();
        if (owner == null) return true;
        try {
            owner.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
            // no app handles this link: the page stays as it is
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) listener.invoke(view.getTitle());
    }
}
