/*
 * Long-click listener that passes the bound item's text to the presenter's error handler and
 * returns true, so the long click counts as consumed.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    public final LogAdapter presenter;
    public final TextViewHolder item;

    public LongClickHandler(final LogAdapter presenter, final TextViewHolder item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(final View it) {
        this.presenter.errorHandler.invoke(this.item.text);
        return true;
    }
}
