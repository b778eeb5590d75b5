/*
 * Detaches a global layout listener from the dropdown's anchor view when the popup closes, so
 * later layout passes no longer reach it.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class DropdownDismissListener implements PopupWindow.OnDismissListener {
    public final ListPopupWindow host;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public DropdownDismissListener(ListPopupWindow dropdownPopup, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.host = dropdownPopup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ListPopupWindow popup = this.host;
        // The observer is fetched at dismiss time rather than stored, so it is the anchor's
        // current one; the null check skips removal when none is returned.
        ViewTreeObserver viewTreeObserver = popup.getAnchorView().getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
