package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Measures the system bars for the page. */
public final class BridgeExecutor {
    private BridgeExecutor() {
    }

    /**
     * The size, in dp, of the system bars of the given type (WindowInsetsCompat.Type: 1 the status
     * bar, 2 the navigation bar); 0 while the window has no insets yet.
     */
    public static int perform(Activity activity, int type, BridgeAction action, int flags) {
        View decor = activity.getWindow().getDecorView();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decor);
        if (insets == null) {
            return 0;
        }
        Insets bars = action == BridgeAction.INPUT ? insets.getInsetsIgnoringVisibility(type) : insets.getInsets(type);
        int px = Math.max(Math.max(bars.top, bars.bottom), Math.max(bars.left, bars.right));
        return Math.round(px / activity.getResources().getDisplayMetrics().density);
    }
}
