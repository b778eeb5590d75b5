/*
 * Runs one of two actions on a ListPopup, chosen by kind. Kind 0 hides the drop-down list's
 * selection and requests a layout. Any other kind re-shows the popup only when the list is
 * attached to a window, holds more items than child views, and has no more children than
 * listItemExpandMaximum.
 */
package unnamed;

public final class PopupRunnable implements Runnable {
    public final int kind;
    public final ListPopup popup;

    public PopupRunnable(ListPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ListPopup listPopup = this.popup;
        switch (kind) {
            case 0:
                DropDownList dropDownList = listPopup.dropDownList;
                if (dropDownList != null) {
                    dropDownList.setListSelectionHidden(true);
                    dropDownList.requestLayout();
                    return;
                }
                return;
            default:
                if (listPopup.dropDownList != null && true == listPopup.dropDownList.isAttachedToWindow() && listPopup.dropDownList.getCount() > listPopup.dropDownList.getChildCount() && listPopup.dropDownList.getChildCount() <= listPopup.listItemExpandMaximum) {
                    // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, applied before the popup is
                    // shown again.
                    listPopup.popupWindow.setInputMethodMode(2);
                    listPopup.show();
                    return;
                }
                return;
        }
    }
}
