package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Shows which view has the focus (for remote-control navigation): on focus the target takes the
 * focus colour, and on leaving it gets its own colour back. Kind 2 colours a CardView's card; kinds
 * 0 and 1 colour a shaped (GradientDrawable) background.
 */
public final class FocusColorListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int focusColor;
    public final int defaultColor;
    public final int kind;

    public FocusColorListener(Object target, int focusColor, int defaultColor, int kind) {
        this.target = target;
        this.focusColor = focusColor;
        this.defaultColor = defaultColor;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int color = hasFocus ? focusColor : defaultColor;
        if (kind == 2) {
            ((CardView) target).setCardBackgroundColor(color);
        } else {
            ((GradientDrawable) target).setColor(color);
        }
    }
}
