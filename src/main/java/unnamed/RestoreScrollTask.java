/*
 * Keeps an item index and pixel offset and, when run, hands both to the layout manager's
 * scrollToPositionWithOffset.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Puts a list back at a saved item and pixel offset. */
public final class RestoreScrollTask implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final int index;
    /**
     * Pixels between the list's start edge and the item's start edge; it may be negative.
     */
    public final int offset;

    public RestoreScrollTask(LinearLayoutManager layoutManager, int index, int offset) {
        this.layoutManager = layoutManager;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final void run() {
        layoutManager.scrollToPositionWithOffset(index, offset);
    }
}
