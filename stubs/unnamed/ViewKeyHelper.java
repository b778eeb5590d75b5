package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Stand-in for ViewCompat's package-private dispatchUnhandledKeyEventBeforeHierarchy: whether an
 * unhandled-key listener added through ViewCompat takes the key first. The app adds none, so none
 * does.
 */
public final class ViewKeyHelper {
    private ViewKeyHelper() {
    }

    public static boolean isKeyHandled(View root, KeyEvent event) {
        return false;
    }
}
