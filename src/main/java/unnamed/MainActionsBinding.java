/*
 * Holds the views of the main screen's actions row, each set once in the constructor and never
 * changed. MainScreenViews and MainScreenPresenter read these fields through the binding's
 * mainActions to wire clicks, styling and the spinner.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

/** View binding of the main screen's actions row (included as mainActions): one field per view id. */
public final class MainActionsBinding {
    public final LinearLayout root;
    public final AppCompatImageButton logActionButton;
    public final AppCompatImageButton menuActionButton;
    public final AppCompatImageButton pageActionButton;
    /**
     * The update action is a LinearLayout, not a button. Its icon is a separate field, the one the
     * presenter's Dispatcher rotates and resets.
     */
    public final LinearLayout updateActionButton;
    public final ImageView updateActionIcon;
    public final AppCompatButton vpnToggleButton;

    /**
     * Each argument is stored as given, with no null check, so readers such as MainScreenViews
     * skip null views before using them.
     */
    public MainActionsBinding(LinearLayout root, AppCompatImageButton logActionButton, AppCompatImageButton menuActionButton, AppCompatImageButton pageActionButton, LinearLayout updateActionButton, ImageView updateActionIcon, AppCompatButton vpnToggleButton) {
        this.root = root;
        this.logActionButton = logActionButton;
        this.menuActionButton = menuActionButton;
        this.pageActionButton = pageActionButton;
        this.updateActionButton = updateActionButton;
        this.updateActionIcon = updateActionIcon;
        this.vpnToggleButton = vpnToggleButton;
    }
}
