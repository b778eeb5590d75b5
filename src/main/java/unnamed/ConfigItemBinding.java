/*
 * Holds the already-found views of one config row, so that a view holder can fill them in without
 * looking them up again; getRoot returns the outer layout that the row is built on.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_config: one config row with its icon, name, description, mode and selection mark. */
public final class ConfigItemBinding implements LayoutBinding {
    /**
     * The row's outer layout; ConfigViewHolder passes it to RecyclerView as the item view.
     */
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView descriptionText;
    public final FrameLayout iconContainer;
    public final ImageView iconImage;
    public final TextView modeText;
    public final TextView nameText;
    public final ImageView selectionIcon;

    /**
     * The constructor only stores the views and finds none itself, so the caller must pass views
     * taken from the row's layout.
     */
    public ConfigItemBinding(LinearLayout root, LinearLayout container, TextView descriptionText, FrameLayout iconContainer, ImageView iconImage, TextView modeText, TextView nameText, ImageView selectionIcon) {
        this.root = root;
        this.container = container;
        this.descriptionText = descriptionText;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.modeText = modeText;
        this.nameText = nameText;
        this.selectionIcon = selectionIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
