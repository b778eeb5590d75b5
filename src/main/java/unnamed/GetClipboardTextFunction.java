/*
 * Reads the clipboard's first item as text for the page's script through @JavascriptInterface; if
 * there is no clipboard service, no clip, no items or no text, it returns an empty string instead.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** DtGetClipboardText: the clipboard's text, "" when it holds none. */
public final class GetClipboardTextFunction {
    public final MainActivity activity;

    public GetClipboardTextFunction(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final String execute() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only item 0 is read; coerceToText also turns a URI or intent item into text, so clips
        // that are not plain text still give a string.
        CharSequence text = clip.getItemAt(0).coerceToText(activity);
        return text == null ? "" : text.toString();
    }
}
