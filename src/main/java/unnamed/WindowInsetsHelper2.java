/*
 * Routes window-inset callbacks through listeners kept in view tags and computes system window
 * insets. setWindowInsetsListener installs an adapter unless a compat dispatch tag is present, and
 * dispatchApplyWindowInsets forwards insets to the listener stored under the animation-callback
 * tag.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import vpn.mz.app.br.R;

public abstract class WindowInsetsHelper2 {
    public static void dispatchApplyWindowInsets(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static WindowInsetsCompat computeInsets(View view, WindowInsetsCompat insets, Rect rect) {
        WindowInsets windowInsets = insets.toWindowInsets();
        if (windowInsets != null) {
            // View.computeSystemWindowInsets fills rect with the part this view consumes and
            // returns the rest, which is wrapped back into compat form for this view.
            return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(windowInsets, rect), view);
        }
        rect.setEmpty();
        return insets;
    }

    public static void setWindowInsetsListener(View view, InsetsListener listener) {
        InsetsListenerAdapter adapter = listener != null ? new InsetsListenerAdapter(view, listener) : null;
        // Below API 30 the adapter is also kept in a tag, and that tag holds null when the
        // listener is cleared.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, adapter);
        }
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            // When a compat dispatch tag is set, the platform listener is left as it is.
            return;
        }
        if (adapter != null) {
            view.setOnApplyWindowInsetsListener(adapter);
        } else {
            // Clearing the listener falls back to the listener under the animation-callback tag,
            // which may itself be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}
