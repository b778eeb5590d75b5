package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for RecyclerView.Adapter's private observable, as far as the config list's selection
 * task uses it: tells the adapter's observers that a range of rows changed, with a payload.
 */
public final class ChangeNotifier {
    private final RecyclerView.Adapter<?> adapter;

    public ChangeNotifier(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public final void notifyChanged(Object payload, int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }
}
