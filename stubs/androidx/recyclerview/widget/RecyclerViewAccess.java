package androidx.recyclerview.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Not part of RecyclerView: an accessor in its package for the package-private members that code
 * outside it reads and writes (the view holder of a child, a holder's position, flags and
 * payloads, the recycler's cached holders, and the flags that tell the next layout what changed).
 */
public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    /** RecyclerView.sVerboseLoggingEnabled. */
    public static boolean verboseLogging() {
        return RecyclerView.sVerboseLoggingEnabled;
    }

    /** RecyclerView.getChildViewHolderInt: the holder of a child view, null for none. */
    public static RecyclerView.ViewHolder holderOf(View child) {
        return RecyclerView.getChildViewHolderInt(child);
    }

    public static int position(RecyclerView.ViewHolder holder) {
        return holder.mPosition;
    }

    public static int flags(RecyclerView.ViewHolder holder) {
        return holder.mFlags;
    }

    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }

    public static boolean shouldIgnore(RecyclerView.ViewHolder holder) {
        return holder.shouldIgnore();
    }

    public static void addFlags(RecyclerView.ViewHolder holder, int flags) {
        holder.addFlags(flags);
    }

    public static void offsetPosition(RecyclerView.ViewHolder holder, int offset, boolean applyToPreLayout) {
        holder.offsetPosition(offset, applyToPreLayout);
    }

    /** The holder's payload list (mPayloads), null until one is added. */
    public static List<Object> payloads(RecyclerView.ViewHolder holder) {
        return holder.mPayloads;
    }

    /** Sets the payload list and its unmodifiable view (mPayloads, mUnmodifiedPayloads). */
    public static void setPayloads(RecyclerView.ViewHolder holder, List<Object> payloads, List<Object> unmodifiablePayloads) {
        holder.mPayloads = payloads;
        holder.mUnmodifiedPayloads = unmodifiablePayloads;
    }

    public static void setInsetsDirty(RecyclerView.LayoutParams params, boolean dirty) {
        params.mInsetsDirty = dirty;
    }

    public static RecyclerView.Recycler recycler(RecyclerView recyclerView) {
        return recyclerView.mRecycler;
    }

    /** The recycler's own list of cached holders (mCachedViews), not a copy. */
    public static ArrayList<RecyclerView.ViewHolder> cachedHolders(RecyclerView.Recycler recycler) {
        return recycler.mCachedViews;
    }

    public static void recycleCachedViewAt(RecyclerView.Recycler recycler, int index) {
        recycler.recycleCachedViewAt(index);
    }

    public static void setItemsChanged(RecyclerView recyclerView, boolean changed) {
        recyclerView.mItemsChanged = changed;
    }

    public static void setItemsAddedOrRemoved(RecyclerView recyclerView, boolean changed) {
        recyclerView.mItemsAddedOrRemoved = changed;
    }

    /** RecyclerView.mState.mStructureChanged. */
    public static void setStructureChanged(RecyclerView recyclerView, boolean changed) {
        recyclerView.mState.mStructureChanged = changed;
    }
}
