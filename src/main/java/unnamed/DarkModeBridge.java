/*
 * Lets JavaScript in a WebView ask whether the activity is currently shown in night mode.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

public final class DarkModeBridge {
    
    public final MainActivity activity;
    
    public DarkModeBridge(MainActivity activity) {
        this.activity = activity;
    }
    
    @JavascriptInterface
    public final boolean execute() {
        // 48 is the night-mode mask of uiMode and 32 is its night-yes value, so "not set" and "no"
        // both give false.
        boolean isNightMode = (activity.getResources().getConfiguration().uiMode & 48) == 32;

        return isNightMode;
    }
}
