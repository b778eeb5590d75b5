/*
 * Passes window insets to the view's own dispatch and returns whatever the view returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets applyInsets(View view, WindowInsets windowInsets) {
        int state = InsetsCompat.state;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
