package androidx.recyclerview.widget;

import android.view.View;

import java.util.List;

/**
 * Not part of RecyclerView: a view of its package-private ChildHelper (mChildHelper) for code
 * outside the package, with the members that the code calls: the children as attached, hidden
 * ones included (getUnfilteredChildCount, getUnfilteredChildAt), and the hidden views.
 */
public final class ChildTracker {
    /** The helper's own list (mHiddenViews), not a copy. */
    public final List<View> hiddenViews;

    private final ChildHelper helper;

    private ChildTracker(ChildHelper helper) {
        this.helper = helper;
        this.hiddenViews = helper.mHiddenViews;
    }

    public static ChildTracker of(RecyclerView recyclerView) {
        return new ChildTracker(recyclerView.mChildHelper);
    }

    public int childCount() {
        return helper.getUnfilteredChildCount();
    }

    public View childAt(int index) {
        return helper.getUnfilteredChildAt(index);
    }
}
