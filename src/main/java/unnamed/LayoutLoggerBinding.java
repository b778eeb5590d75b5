/*
 * Holds direct references to the views of the inflated log layout: the root ConstraintLayout, the
 * card, the header's own binding, and the RecyclerView that lists log lines. getRoot returns the
 * root so the layout can be attached as a whole.
 */
package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout_logger: the log dialog's card, its header and the list of log lines. */
public final class LayoutLoggerBinding implements LayoutBinding {
    public final ConstraintLayout root;
    public final RecyclerView logRecyclerView;
    public final CardView loggerCard;
    /**
     * This is a nested binding, so the header's views are reached through it rather than through
     * this class.
     */
    public final HeaderViewsBinding loggerHeader;

    public LayoutLoggerBinding(ConstraintLayout root, RecyclerView logRecyclerView, CardView loggerCard, HeaderViewsBinding loggerHeader) {
        this.root = root;
        this.logRecyclerView = logRecyclerView;
        this.loggerCard = loggerCard;
        this.loggerHeader = loggerHeader;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
