package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * Detaches the layout listener when the popup closes, so the anchor's view tree stops calling it
 * for a dismissed popup.
 */
public final class DropdownDismissListener implements PopupWindow.OnDismissListener {
    public final DropdownPopup host;
    public final LayoutListener layoutListener;

    public DropdownDismissListener(DropdownPopup dropdownPopup, LayoutListener layoutListener) {
        this.host = dropdownPopup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        DropdownPopup popup = this.host;
        ViewTreeObserver viewTreeObserver = popup.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
