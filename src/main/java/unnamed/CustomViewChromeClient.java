package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * Shows a page's full-screen view (a video) over the activity, held weakly, and removes it again.
 * The optional listener is told true when it is shown and false when it is hidden.
 */
public class CustomViewChromeClient extends WebChromeClient {
    public final WeakReference<Activity> activity;
    public final Function1 listener;
    public View customView;
    public CustomViewCallback customViewCallback;

    public CustomViewChromeClient(WeakReference<Activity> activity, Function1 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Activity owner = activity.get();
        if (customView != null || owner == null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) owner.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(-1, -1));
        if (listener != null) listener.invoke(true);
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) return;
        if (customView.getParent() != null) ((ViewGroup) customView.getParent()).removeView(customView);
        customView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
        if (listener != null) listener.invoke(false);
    }
}
