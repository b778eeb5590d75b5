package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;
import kotlin.Unit;

/** DtOpenExternalUrl: opens a URL (trimmed) in the app that handles it; a blank URL or none that can open it does nothing. */
public final class OpenExternalUrlFunction {
    public final MainActivity activity;

    public OpenExternalUrlFunction(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void execute(String url) {
        final String target = url == null ? "" : url.trim();
        if (target.isEmpty()) {
            return;
        }
        Dispatcher.post(() -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
            } catch (Exception e) {
                // No app opens this URL.
            }
            return Unit.INSTANCE;
        });
    }
}
