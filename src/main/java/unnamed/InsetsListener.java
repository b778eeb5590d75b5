package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets for a screen drawn edge to edge (kind 22, WebViewActivity): the status bar spacer
 * (binding.firstView) takes the status bar's height and the root is padded clear of the other bars.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final CardState binding;

    public InsetsListener(int kind, CardState binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.LayoutParams params = binding.firstView.getLayoutParams();
        params.height = bars.top;
        binding.firstView.setLayoutParams(params);
        view.setPadding(bars.left, 0, bars.right, bars.bottom);
        return insets;
    }
}
