/*
 * Holds the already inflated views of the config list dialog: the card, title, close button, list
 * and empty-state text. It exposes the LinearLayout root through LayoutBinding. Every field is
 * final and set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of dialog_config: the config list dialog's card, title, close button, list and empty text. */
public final class DialogConfigBinding implements LayoutBinding {
    public final LinearLayout root;
    public final ImageView btnCloseConfig;
    public final CardView configDialogCard;
    public final TextView configNotFoundText;
    public final RecyclerView recyclerCategory;
    public final TextView titleConfig;

    public DialogConfigBinding(LinearLayout root, ImageView btnCloseConfig, CardView configDialogCard, TextView configNotFoundText, RecyclerView recyclerCategory, TextView titleConfig) {
        this.root = root;
        this.btnCloseConfig = btnCloseConfig;
        this.configDialogCard = configDialogCard;
        this.configNotFoundText = configNotFoundText;
        this.recyclerCategory = recyclerCategory;
        this.titleConfig = titleConfig;
    }

    /**
     * Returns the outer LinearLayout itself rather than the card, so callers attach the whole
     * layout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
