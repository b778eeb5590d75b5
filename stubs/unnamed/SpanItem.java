package unnamed;

/**
 * Replacement for RecyclerView's package-private StaggeredGridLayoutManager.LazySpanLookup
 * .FullSpanItem as its span lookup copy uses it: the adapter position of a full-span item, moved
 * when items are added or removed before it.
 */
public final class SpanItem {
    public int position;

    public SpanItem(int position) {
        this.position = position;
    }
}
