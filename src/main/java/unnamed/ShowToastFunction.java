package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** DtShowToast: shows the page's message as a toast (its HTML applied); a blank message is dropped. */
public final class ShowToastFunction {
    public final MainActivity activity;

    public ShowToastFunction(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void execute(String message) {
        if (message == null || message.trim().isEmpty()) {
            return;
        }
        ClipboardHelper2.toastSuccess(activity, ClipboardHelper2.toDisplayText(message));
    }
}
