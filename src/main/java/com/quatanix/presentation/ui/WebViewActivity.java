/*
 * Shows web content in a WebView under a toolbar, built from activity_web_view. onCreate looks up
 * the three required views and wires toolbar navigation, back presses and window insets. It then
 * configures the WebView and its two clients and hands the saved bundle to an observer of the
 * config store. The WebView's pages move through the instance Bundle in onSaveInstanceState and
 * onRestoreInstanceState, it is paused and resumed with the activity, and onDestroy detaches and
 * destroys it.
 */
package com.quatanix.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import unnamed.ClickHandler;
import unnamed.CardState;
import unnamed.CloseUtils;
import unnamed.ContextWebViewClient;
import unnamed.CustomViewChromeClient;
import unnamed.DispatchLambda2;
import unnamed.ErrorThrower;
import unnamed.InsetsListener;
import unnamed.TextUtil;
import unnamed.ViewListener;
import unnamed.ViewLookup;

import vpn.mz.app.br.R;

public final class WebViewActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * A fresh id for each activity instance, recreation included.
     */
    public int sessionId = TextUtil.newSessionId(null);

    /**
     * Null when the WebView's context is not an Activity; onDestroy hides any custom view through
     * it.
     */
    public CustomViewChromeClient customViewChrome;
    /**
     * True only after onRestoreInstanceState has put the WebView's saved pages back.
     */
    public boolean restoredState;

    /** The page's background colour, from the app's settings. */
    public int backgroundColor;

    /** Set once the page's content was first loaded (or left to the restored state). */
    public boolean contentInitialized;

    public CardState binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LayoutInflater layoutInflater = getLayoutInflater();
        CustomViewChromeClient chromeViewClient = null;
        View view = layoutInflater.inflate(R.layout.activity_web_view, null, false);
        // the id that is reported if one of the required views is missing
        int missingId = R.id.statusBarSpacer;
        // Each found view moves missingId on to the next lookup, so the report names the first
        // absent view; e.g. a missing toolbar leaves R.id.toolbar.
        View statusBarSpacer = ViewLookup.findChildViewById(view, R.id.statusBarSpacer);
        if (statusBarSpacer != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.webview;
                WebView webView = (WebView) ViewLookup.findChildViewById(view, R.id.webview);
                if (webView != null) {
                    // The layout's root must be a LinearLayout, or this cast fails.
                    LinearLayout layout = (LinearLayout) view;
                    // CardState keeps root, spacer, toolbar and WebView in that order. The code
                    // below reads them back as root, secondView for the toolbar and thirdView for
                    // the WebView.
                    final CardState binding = new CardState(layout, statusBarSpacer, toolbar, webView, 3);
                    this.binding = binding;
                    setContentView(layout);

                    setSupportActionBar((Toolbar) binding.secondView);
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }

                    ActionBar actionBar2 = getSupportActionBar();
                    if (actionBar2 != null) {
                        actionBar2.setDisplayShowHomeEnabled(true);
                    }
                    ((Toolbar) binding.secondView).setNavigationOnClickListener(new ClickHandler(this, 5));
                    OnBackPressedDispatcher backRegistry = getOnBackPressedDispatcher();
                    ViewListener backListener = new ViewListener(this, 0);
                    // Enabled from the start and tied to this activity's lifecycle, so the
                    // callback is removed when the activity is destroyed.
                    OnBackPressedDispatcherKt.addCallback(backRegistry, this, true, backListener);

                    final LinearLayout root = (LinearLayout) binding.root;
                    InsetsListener insetsListener = new InsetsListener(22, binding);
                    ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

                    final WebView webViewHelper = (WebView) binding.thirdView;
                    WebSettings settings = webViewHelper.getSettings();
                    // Page scripts and DOM storage are on. File URLs may not read other origins or
                    // other files, but the WebView itself may still load file and content URIs.
                    settings.setJavaScriptEnabled(true);
                    settings.setLoadsImagesAutomatically(true);
                    settings.setDefaultTextEncodingName("utf-8");
                    settings.setAllowUniversalAccessFromFileURLs(false);
                    settings.setAllowFileAccessFromFileURLs(false);
                    settings.setAllowFileAccess(true);
                    settings.setAllowContentAccess(true);
                    settings.setDomStorageEnabled(true);
                    settings.setDatabaseEnabled(true);
                    // A wide viewport with overview mode shows a page zoomed out to fit the screen
                    // width.
                    settings.setUseWideViewPort(true);
                    settings.setLoadWithOverviewMode(true);
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    // Colour 0 has zero alpha, so the layout behind shows until the page paints.
                    webViewHelper.setBackgroundColor(0);
                    webViewHelper.setLayerType(2, null);

                    ViewListener clientListener = new ViewListener(this, 1);
                    ViewListener chromeListener = new ViewListener(this, 2);

                    // The web client reaches the context only through a SoftReference, and the
                    // chrome client reaches the activity through a WeakReference, so neither holds
                    // it strongly.
                    ContextWebViewClient webViewClient = new ContextWebViewClient(new SoftReference<>(webViewHelper.getContext()), clientListener);
                    webViewHelper.setWebViewClient(webViewClient);
                    Context context = webViewHelper.getContext();
                    Activity activity;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        chromeViewClient = new CustomViewChromeClient(new WeakReference<>(activity), chromeListener);
                        webViewHelper.setWebChromeClient(chromeViewClient);
                    }
                    this.customViewChrome = chromeViewClient;

                    // Content loading is left to this observer; the bundle it gets is null on a
                    // first start and the saved state on recreation.
                    CloseUtils.observeConfigStore(this, new DispatchLambda2(16, this, bundle));
                    return;
                }
            }
        }
        // Reached only when a lookup failed; the message names the id kept in missingId.
        ErrorThrower.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        String aboutBlank = "about:blank";
        CustomViewChromeClient chrome = this.customViewChrome;
        // A custom view still shown, e.g. full-screen video, is hidden first, while the chrome
        // client is still attached.
        if ((chrome == null || chrome.customView == null) ? false : true) {
            chrome.onHideCustomView();
        }
        this.customViewChrome = null;

        WebView webView = (WebView) binding.thirdView;
        webView.stopLoading();
        // Plain clients replace ours so late callbacks no longer reach this activity's listeners.
        // Loading about:blank and clearing history empty the view before destroy, which must come
        // last because the WebView is unusable after it.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(aboutBlank);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        ((WebView) binding.thirdView).onPause();
        super.onPause();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ((WebView) binding.thirdView).restoreState(savedInstanceState);
        this.restoredState = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((WebView) binding.thirdView).onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((WebView) binding.thirdView).saveState(outState);
    }

}
