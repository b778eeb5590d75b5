/*
 * Forwarding touch listener bound to a spinner. refreshAlignment shows the spinner's popup with
 * the spinner's text direction and alignment when the internal popup is not already showing.
 * getHelper returns the dropdown popup.
 */
package unnamed;

public final class TextViewBoundsHandler extends ForwardingTouchListener {

   public final PopupSpinner textView;

   public final DropdownListPopup helper;

   public TextViewBoundsHandler(PopupSpinner owner, PopupSpinner source, DropdownListPopup popup) {
      super(source);
      this.textView = owner;
      this.helper = popup;
   }

   @Override
   public final ShowablePopup getHelper() {
      return this.helper;
   }

   @Override
   public final boolean refreshAlignment() {
      PopupSpinner spinner = this.textView;
      if (!spinner.getInternalPopup().isShowing()) {
         spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
      }

      // Returns true whether or not show was called.
      return true;
   }
}
