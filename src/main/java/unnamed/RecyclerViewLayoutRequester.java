/*
 * Responds to a RecyclerView adapter update by choosing between a cheap update on the next
 * animation frame and a full relayout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerViewLayoutRequester {
    public final RecyclerView recyclerView;

    public RecyclerViewLayoutRequester(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void scheduleLayout() {
        final RecyclerView recyclerView = this.recyclerView;
        // Only a view that has a fixed size and is attached skips requestLayout; it posts the
        // child-update runnable for the next animation frame instead.
        if (recyclerView.mHasFixedSize && recyclerView.mIsAttached) {
            LayoutRunnable layoutRunnable = recyclerView.mUpdateChildViewsRunnable;
            WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
            recyclerView.postOnAnimation(layoutRunnable);
            return;
        }
        // Otherwise this flag records that the adapter changed during measure, before a full
        // layout is requested.
        recyclerView.mAdapterUpdateDuringMeasure = true;
        recyclerView.requestLayout();
    }
}
