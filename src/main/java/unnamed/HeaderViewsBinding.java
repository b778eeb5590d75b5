/*
 * Keeps direct references to the header layout's root and its five child views. The constructor
 * sets each field once, and the fields are final, so callers read the views here instead of
 * looking them up.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the log dialog's header (loggerHeader): its buttons and title. */
public final class HeaderViewsBinding {
    public final ConstraintLayout root;
    public final ImageButton clearButton;
    public final ImageButton closeButton;
    public final ImageButton copyButton;
    public final ImageButton exportButton;
    public final TextView titleText;

    /**
     * After root, the parameters follow the fields' alphabetical order. Passing two ImageButton
     * arguments in the wrong order still compiles but wires the wrong button.
     */
    public HeaderViewsBinding(ConstraintLayout root, ImageButton clearButton, ImageButton closeButton, ImageButton copyButton, ImageButton exportButton, TextView titleText) {
        this.root = root;
        this.clearButton = clearButton;
        this.closeButton = closeButton;
        this.copyButton = copyButton;
        this.exportButton = exportButton;
        this.titleText = titleText;
    }
}
