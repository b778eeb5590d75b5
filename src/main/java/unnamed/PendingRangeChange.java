/*
 * Coalesces range notifications for a ValueHolder. addRange merges overlapping or touching ranges
 * into one pending change, and flush delivers it to the delegate's callback.
 */
package unnamed;

final public class PendingRangeChange {
    // 0 means nothing is pending; 1, 2 and 3 select which dispatch is pending.
    public int state = 0;
    public int start = -1;
    public int length = -1;
    public final ValueHolder target;

    public PendingRangeChange(ValueHolder target) {
        this.target = target;
    }

    /**
     * Sends the pending change, if any, then clears state; start and length are kept but ignored
     * until set again.
     */
    public final void flush() {
        if (state == 0) {
            return;
        }

        int size = state;
        ValueHolder holder = this.target;

        if (size != 1) {
            if (size != 2) {
                if (size == 3) {
                    ((ConfigAdapter) holder.delegate).callback.onChanged(null, start, length);
                }
            } else {
                holder.onRangeRemoved(start, length);
            }
        } else {
            holder.onRangeInserted(start, length);
        }

        state = 0;
    }

    /**
     * Merges when the new range overlaps or touches the pending one. Example: with pending start 2
     * and length 3 (end 5), addRange(4, 4) gives start 2 and length 8 - 2 = 6. A disjoint range
     * flushes the old one first.
     */
    public final void addRange(int start, int length) {
        if (state == 3) {
            int end = this.start + this.length;
            if (start <= end && start + length >= this.start) {
                this.start = Math.min(start, this.start);
                this.length = Math.max(end, start + length) - this.start;
                return;
            }
        }

        flush();
        this.start = start;
        this.length = length;
        state = 3;
    }

    /**
     * Flushes first, so the pending change is delivered before onMoved.
     */
    public final void removeRange(int start, int length) {
        flush();
        ConfigAdapter adapter = (ConfigAdapter) target.delegate;
        adapter.callback.onMoved(start, length);
    }
}
