package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Platform insets listener of a view that hands the insets to a compat listener as
 * WindowInsetsCompat and gives back what it returns.
 */
public final class InsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final OnApplyWindowInsetsListener listener;
    public WindowInsetsCompat lastInsets;

    public InsetsListenerAdapter(View view, OnApplyWindowInsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the platform has no insets animation callback; the stored one gets the
            // insets here, and unchanged insets are handed on without asking for a new pass.
            WindowInsetsHelper2.dispatchApplyWindowInsets(insets, this.view);
            if (compat.equals(this.lastInsets)) {
                return this.listener.onApplyWindowInsets(v, compat).toWindowInsets();
            }
        }
        this.lastInsets = compat;
        compat = this.listener.onApplyWindowInsets(v, compat);
        if (Build.VERSION.SDK_INT < 30) {
            v.requestApplyInsets();
        }
        return compat.toWindowInsets();
    }
}
