/*
 * Popup helper with two roles, chosen by the constructor and stored in mode. Mode 0 shows a
 * submenu and anchors it to the presenter's overflow button or menu view. Mode 1 shows the
 * overflow menu itself, dropped down at the end edge. Both use the presenter's popup callback, and
 * onDismiss clears the presenter's reference for the matching popup before the base dismissal
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import vpn.mz.app.br.R;

public final class OverflowMenuPopupHelper extends MenuPopupHelper {

    public final int mode;
    public final ActionMenuPresenter owner;

    public OverflowMenuPopupHelper(
            ActionMenuPresenter presenter,
            Context context,
            SubMenuBuilder subMenu,
            View anchorView
    ) {
        super(context, subMenu, anchorView, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.owner = presenter;
        // If flag bit 32 of the submenu's item is set, the given anchor view is kept; otherwise
        // the overflow button becomes the anchor, or the menu view when there is no button.
        if ((subMenu.mItem.mFlags & 32) != 32) {
            View anchor = presenter.mOverflowButton;
            this.mAnchorView = anchor != null ? anchor : (View) presenter.mMenuView;
        }
        // The presenter's callback is stored on the helper and also forwarded to any popup that
        // already exists.
        MenuPresenterCallback callback = (MenuPresenterCallback) (this.mPresenterCallback = presenter.mPopupPresenterCallback);
        ModalPopup popup = this.mPopup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        switch (mode) {
            // Submenu mode forgets the action-button popup.
            case 0: {
                ActionMenuPresenter presenter = owner;
                presenter.mActionButtonPopup = null;
                super.onDismiss();
                break;
            }
            default: {
                ActionMenuPresenter presenter = owner;
                MenuBuilder menu = presenter.mMenu;
                // Overflow mode closes the whole menu, passing true, before forgetting the
                // overflow popup.
                if (menu != null) {
                    menu.close(true);
                }
                presenter.mOverflowPopup = null;
                super.onDismiss();
                break;
            }
        }
    }

    public OverflowMenuPopupHelper(
            ActionMenuPresenter presenter,
            Context context,
            MenuBuilder menu,
            View anchorView
    ) {
        super(context, menu, anchorView, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.owner = presenter;
        // Gravity.END aligns the drop-down with the anchor's end edge.
        this.mDropDownGravity = Gravity.END;
        MenuPresenterCallback callback = (MenuPresenterCallback) (this.mPresenterCallback = presenter.mPopupPresenterCallback);
        ModalPopup popup = this.mPopup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
